// Stand-in for Minecraft's client (the game is not rebuilt): the world and player that the stand-in
// start sets, and the client thread's task queue, run by that start.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public volatile LocalPlayer player;
    public volatile ClientLevel level;
    public final Font font = new Font();
    public final GameRenderer gameRenderer = new GameRenderer();
    /**
     * Tasks wait for runTasks even when queued on the client thread, where the game can run them
     * at once.
     */
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public static Minecraft getInstance() { return INSTANCE; }

    /**
     * Queues a task for the client thread, from any thread.
     */
    public void execute(Runnable task) { this.tasks.add(task); }

    /**
     * Runs the queued tasks on the calling thread, which is the client thread.
     */
    public void runTasks() {
        for (Runnable task; (task = this.tasks.poll()) != null; ) task.run();
    }
}
