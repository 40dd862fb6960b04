// Stand-in for the game renderer's TextureSetup (the renderer is not rebuilt): one texture, drawn
// with the lightmap.
package net.minecraft.client.gui.render;

import com.mojang.blaze3d.textures.GpuSampler;
import com.mojang.blaze3d.textures.GpuTextureView;

public record TextureSetup(GpuTextureView texture, GpuSampler sampler) {
    public static TextureSetup singleTextureWithLightmap(GpuTextureView texture, GpuSampler sampler) {
        // The lightmap is not kept, unlike the game's.
        return new TextureSetup(texture, sampler);
    }
}
