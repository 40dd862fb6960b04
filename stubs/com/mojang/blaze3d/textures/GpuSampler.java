// Stand-in for the game renderer's GpuSampler (the renderer is not rebuilt): every sampler here
// clamps to the edge.
package com.mojang.blaze3d.textures;

public record GpuSampler(FilterMode filter) { }
