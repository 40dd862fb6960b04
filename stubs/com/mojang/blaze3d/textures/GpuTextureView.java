// Stand-in for the game renderer's GpuTextureView (the renderer is not rebuilt): a texture known
// by its label.
package com.mojang.blaze3d.textures;

public record GpuTextureView(String label) { }
