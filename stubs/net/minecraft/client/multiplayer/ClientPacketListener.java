// Stand-in for Minecraft's connection to the server (the game is not rebuilt): a command sent to
// the server is printed.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {
    public void sendCommand(String command) {
        // Printed instead of sent to the server.
        System.out.println("command: " + command);
    }
}
