/*
 * Keeps a static, ordered registry of filled boxes, and each frame turns every registered box into
 * its own quad draw in the shared Render3D buffer. A box's position and colour can change after
 * registration. bufferBlockOverlaysExtracted reads the current values on each call, so a change
 * shows on the next frame. Each box uses one of two pipelines, built when the class loads, chosen
 * by whether it is depth-tested. The method only appends to Render3D's buffer and pair list, so
 * Render3D must clear both before calling it.
 */
package com.lanviza.utility.render3d;

import com.mojang.blaze3d.PrimitiveTopology;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.StagedVertexBuffer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4fc;

/**
 * A filled box from a corner position to position + scale. It is drawn only while registered with
 * addBlockOverlay.
 */
public class BlockOverlay {
    private Vec3 position;
    /**
     * Added to position to get the far corner. There is no setter, so a box keeps its size for its
     * whole life.
     */
    private BlockScale scale;
    private ColorRGBA color;
    /**
     * Picks the pipeline every frame. There is no setter for it.
     */
    private boolean visibleThroughWalls;

    public BlockOverlay(Vec3 position, BlockScale scale, ColorRGBA color, boolean visibleThroughWalls) {
        this.position = position;
        this.scale = scale;
        this.color = color;
        this.visibleThroughWalls = visibleThroughWalls;
    }

    public Vec3 position() { return this.position; }
    public BlockScale scale() { return this.scale; }
    public ColorRGBA color() { return this.color; }
    public boolean visibleThroughWalls() { return this.visibleThroughWalls; }

    public void setPosition(Vec3 newPosition) { this.position = newPosition; }
    public void setColor(ColorRGBA newColor) { this.color = newColor; }

    /**
     * With no depth-stencil state the box is not depth-tested, so it shows through blocks.
     */
    private static final RenderPipeline BLOCK_OVERLAYS_PIPELINE_SEETHROUGH = RenderPipelines.register(
            RenderPipeline.builder(RenderPipelines.DEBUG_FILLED_SNIPPET)
                    .withLocation(Identifier.fromNamespaceAndPath("render3d", "render_pipelines/block_overlays_pipeline_seethrough"))
                    .withDepthStencilState(Optional.empty())
                    .build()
    );

    /**
     * Keeps the snippet's depth-stencil state, so these boxes are depth-tested and hidden behind
     * nearer blocks.
     */
    private static final RenderPipeline BLOCK_OVERLAYS_PIPELINE = RenderPipelines.register(
            RenderPipeline.builder(RenderPipelines.DEBUG_FILLED_SNIPPET)
                    .withLocation(Identifier.fromNamespaceAndPath("render3d", "render_pipelines/block_overlays_pipeline"))
                    .build()
    );

    /**
     * The box's six faces, four corners each. A corner takes the far x when bit 1 is set, the far y
     * with bit 2 and the far z with bit 4.
     */
    private static final int[][] FACES = {
            {0, 4, 6, 2}, {1, 3, 7, 5}, {0, 1, 5, 4}, {2, 6, 7, 3}, {0, 2, 3, 1}, {4, 5, 7, 6}
    };
    /**
     * Draw order follows registration order. contains and remove compare by identity because
     * BlockOverlay does not override equals, so two boxes with equal fields are separate entries.
     */
    private static List<BlockOverlay> blockOverlaysExtracted = new ArrayList<>();

    /**
     * Adding an overlay that is already registered does nothing.
     */
    public static void addBlockOverlay(BlockOverlay overlay) {
        if(BlockOverlay.blockOverlaysExtracted.contains(overlay))
        {
            return;
        }

        BlockOverlay.blockOverlaysExtracted.add(overlay);
    }

    public static void removeBlockOverlay(BlockOverlay overlay) {
        if(!BlockOverlay.blockOverlaysExtracted.contains(overlay))
        {
            return;
        }

        BlockOverlay.blockOverlaysExtracted.remove(overlay);
    }

    /**
     * Returns an unmodifiable snapshot of the registered overlays.
     */
    public static List<BlockOverlay> getBlockOverlays() {
        return List.copyOf(BlockOverlay.blockOverlaysExtracted);
    }

    /**
     * Emits every face as a quad in the overlay's colour.
     */
    private static void renderBox(Matrix4fc matrix, VertexConsumer buffer, BlockOverlay overlay) {
        Vec3 from = overlay.position();
        // E.g. position (1, 2, 3) with scale (1, 2, 1) gives the far corner (2, 4, 4).
        Vec3 to = from.add(new Vec3(overlay.scale().x(), overlay.scale().y(), overlay.scale().z()));
        ColorRGBA c = overlay.color();

        for(int[] face : BlockOverlay.FACES) {
            for(int corner : face) {
                // Each corner index picks from or to on each axis by its bits. Corner 6 has bits 2
                // and 4 set, so it is (from.x, to.y, to.z). Six faces of four corners give 24
                // vertices.
                float x = (float) ((corner & 1) == 0 ? from.x() : to.x());
                float y = (float) ((corner & 2) == 0 ? from.y() : to.y());
                float z = (float) ((corner & 4) == 0 ? from.z() : to.z());
                buffer.addVertex(matrix, x, y, z).setColor(c.r(), c.g(), c.b(), c.a());
            }
        }
    }

    protected static void bufferBlockOverlaysExtracted(LevelRenderContext context) {
        for(BlockOverlay o : BlockOverlay.blockOverlaysExtracted) {
            RenderPipeline pipeline = o.visibleThroughWalls() ? BlockOverlay.BLOCK_OVERLAYS_PIPELINE_SEETHROUGH : BlockOverlay.BLOCK_OVERLAYS_PIPELINE;

            VertexFormat formatBinding = pipeline.getVertexFormatBinding(0);
            if (formatBinding == null) {
                // A pipeline with no format at slot 0 skips this box before any draw or pair is
                // added for it.
                continue;
            }

            PrimitiveTopology primitiveTopology = pipeline.getPrimitiveTopology();
            // Every overlay gets its own draw and its own RenderPairs entry, with no texture.
            StagedVertexBuffer.Draw draw = Render3D.BUFFER.appendDraw(formatBinding, primitiveTopology);
            // The pair is listed before its vertices are written, which works because Render3D
            // draws only after every buffer step has run.
            Render3D.renderPairs.add(new RenderPairs(draw, pipeline, null));

            PoseStack matrices = context.poseStack();
            Vec3 cameraPosition = context.levelState().cameraRenderState.pos;

            // Shifts world coordinates into camera-relative space, as Line does.
            matrices.pushPose();
            // E.g. with the camera at (1, 1, 1), the corner (1, 2, 3) is written as (0, 1, 2).
            matrices.translate(-cameraPosition.x, -cameraPosition.y, -cameraPosition.z);

            VertexConsumer builder = Render3D.BUFFER.getVertexBuilder(draw);
            renderBox(matrices.last().pose(), builder, o);

            // Popping restores the context's pose stack, so this translation does not pile up
            // across boxes or leak into later render steps.
            matrices.popPose();
        }
    }
}
