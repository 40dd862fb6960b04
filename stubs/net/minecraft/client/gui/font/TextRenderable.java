// Stand-in for the game's TextRenderable (the game is not rebuilt): a piece of laid-out text that
// writes its own quad.
package net.minecraft.client.gui.font;

import com.mojang.blaze3d.textures.GpuTextureView;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix4f;

public interface TextRenderable {
    GpuTextureView textureView();

    void render(Matrix4f pose, VertexConsumer consumer, int packedLight, boolean seeThrough);

    interface Styled extends TextRenderable { }
}
