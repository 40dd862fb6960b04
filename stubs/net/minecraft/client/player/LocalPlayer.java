// Stand-in for Minecraft's LocalPlayer (the game is not rebuilt): messages shown to the player and
// sounds played are printed.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.phys.Vec3;

public class LocalPlayer {
    public final ClientPacketListener connection = new ClientPacketListener();
    private final UUID uuid = UUID.randomUUID();
    private volatile Vec3 position = Vec3.ZERO;

    public UUID getUUID() { return this.uuid; }

    public Vec3 position() { return this.position; }

    public void setPos(double x, double y, double z) { this.position = new Vec3(x, y, z); }

    public void sendSystemMessage(Component message) {
        // Printed, not shown in the game's chat.
        System.out.println("chat: " + message.getString());
    }

    public void playSound(SoundEvent sound) {
        // Printed instead of played.
        System.out.println("sound: " + sound.location());
    }
}
