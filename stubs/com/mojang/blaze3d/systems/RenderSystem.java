// Stand-in for the game renderer's RenderSystem (the renderer is not rebuilt): hands out samplers.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.textures.FilterMode;
import com.mojang.blaze3d.textures.GpuSampler;

public class RenderSystem {
    private static final SamplerCache SAMPLER_CACHE = new SamplerCache();

    public static SamplerCache getSamplerCache() { return SAMPLER_CACHE; }

    public static class SamplerCache {
        public GpuSampler getClampToEdge(FilterMode filter) { return new GpuSampler(filter); }
    }
}
