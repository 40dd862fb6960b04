// Stand-in for the game renderer's GpuSampler (the renderer is not rebuilt).
package com.mojang.blaze3d.textures;

public record GpuSampler(FilterMode filter, boolean clampToEdge) { }
