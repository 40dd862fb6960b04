/*
 * Owns the per-frame vertex buffer and draw list. In one level-render callback it rebuilds both
 * from the Line, BlockOverlay and BillboardText registries, then issues the draws in the order
 * they were appended.
 */
package com.lanviza.utility.render3d;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.renderer.StagedVertexBuffer;

/**
 * Draws the registered lines, block overlays and billboard texts once per frame.
 */
public class Render3D {
    /**
     * Holds the vertices of the current frame's draws.
     */
    protected static final StagedVertexBuffer BUFFER = new StagedVertexBuffer();
    /**
     * One entry per draw to make this frame, in the order they are drawn.
     */
    protected static List<RenderPairs> renderPairs = new ArrayList<>();

    /**
     * Draws on the stage after BEFORE_TRANSLUCENT_TERRAIN, where the modes register their objects,
     * so each frame shows what that frame's step registered.
     */
    public static void initialize() {
        LevelRenderEvents.AFTER_TRANSLUCENT_TERRAIN.register(context -> {
            // Clearing first drops last frame's draws, so nothing is drawn twice and unregistered
            // objects vanish.
            Render3D.renderPairs.clear();
            Render3D.BUFFER.clear();

            // This call order sets the draw order: lines, then boxes, then texts.
            Line.bufferLinesExtracted(context);
            BlockOverlay.bufferBlockOverlaysExtracted(context);
            BillboardText.bufferBillboardTextsExtracted(context);

            for (RenderPairs p : Render3D.renderPairs) {
                Render3D.BUFFER.draw(p.draw(), p.pipeline(), p.textureSetup());
            }
        });
    }
}
