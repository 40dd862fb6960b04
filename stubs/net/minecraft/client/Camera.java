// Stand-in for Minecraft's Camera (the game is not rebuilt): at the player, looking south (+Z).
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector3fc;

public class Camera {
    /**
     * Half a turn about Y: the camera's -Z (its forward) becomes the world's +Z.
     */
    private final Quaternionf rotation = new Quaternionf(0f, 1f, 0f, 0f);

    /**
     * The player's feet, with no eye height, while the game's camera sits at the eyes and turns
     * with the view.
     */
    public Vec3 position() { return Minecraft.getInstance().player.position(); }

    public Quaternionf rotation() { return this.rotation; }

    public Vector3fc forwardVector() { return this.rotation.transform(new Vector3f(0f, 0f, -1f)); }
}
