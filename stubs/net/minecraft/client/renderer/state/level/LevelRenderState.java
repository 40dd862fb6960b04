// Stand-in for Minecraft's LevelRenderState (the game is not rebuilt): what one frame draws from.
package net.minecraft.client.renderer.state.level;

public class LevelRenderState {
    /**
     * Only the camera state is held, unlike the game's.
     */
    public final CameraRenderState cameraRenderState = new CameraRenderState();
}
