package com.lanviza.utility.render3d;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.client.gui.render.TextureSetup;
import net.minecraft.client.renderer.StagedVertexBuffer;

/**
 * Links a buffered draw to the pipeline and the optional texture used to render it. textureSetup is
 * null for lines.
 */
public record RenderPairs(StagedVertexBuffer.Draw draw, RenderPipeline pipeline, TextureSetup textureSetup) {
}
