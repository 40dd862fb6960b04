/*
 * Rate-limits outgoing commands: safeCommand only enqueues, and once initialize has started the
 * scheduler, one queued command is taken every 500 ms and handed to the client thread to send,
 * with a leading slash removed.
 */
package com.lanviza.utility.hypixel;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;

public class SafeCommand {
    private static final Minecraft client = Minecraft.getInstance();
    private static final int COOLDOWN = 500;
    private static final Queue<String> queue = new ConcurrentLinkedQueue<>();

    public static void safeCommand(String command) {
        SafeCommand.queue.add(command);
    }

    private static void sendNext() {
        String next = SafeCommand.queue.poll();

        if(next == null) {
            return;
        }

        SafeCommand.client.execute(() -> {
            // A command polled while no player exists is dropped, not requeued.
            if(SafeCommand.client.player != null) {
                SafeCommand.client.player.connection.sendCommand(next.startsWith("/") ? next.substring(1) : next);
            }
        });
    }

    public static void initialize() {
        Scheduler.getScheduler().scheduleAtFixedRate(SafeCommand::sendNext, 0, SafeCommand.COOLDOWN, TimeUnit.MILLISECONDS);
    }
}
