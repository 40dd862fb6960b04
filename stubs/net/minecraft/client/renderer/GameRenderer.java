// Stand-in for Minecraft's GameRenderer (the game is not rebuilt): owns the camera.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {
    private final Camera camera = new Camera();

    public Camera mainCamera() { return this.camera; }
}
