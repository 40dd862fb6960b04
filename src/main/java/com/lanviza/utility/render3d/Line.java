/*
 * Holds mutable straight line segments between two world points and writes them as vertex pairs
 * each frame. Segments are registered in a static list. bufferLinesExtracted appends one draw per
 * segment to Render3D.BUFFER, records it in Render3D.renderPairs with no texture, and writes the
 * two endpoints through renderLine under a camera-relative transform. visibleThroughWalls chooses
 * between two pipelines registered at class load.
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

public class Line {
    private Vec3 attachment0;
    private Vec3 attachment1;
    private ColorRGBA color;
    private float lineWidth;
    private boolean visibleThroughWalls;

    /**
     * Parameter order is endpoints, width, color, flag, which differs from the field order.
     */
    public Line(Vec3 attachment0, Vec3 attachment1, float lineWidth, ColorRGBA color, boolean visibleThroughWalls) {
        this.attachment0 = attachment0;
        this.color = color;
        this.attachment1 = attachment1;
        this.lineWidth = lineWidth;
        this.visibleThroughWalls = visibleThroughWalls;
    }

    public Vec3 attachment0() { return this.attachment0; }
    public Vec3 attachment1() { return this.attachment1; }
    public float lineWidth() { return this.lineWidth; }
    public ColorRGBA color() { return this.color; }
    public boolean visibleThroughWalls() { return this.visibleThroughWalls; }

    public void setPositionOfAttachment0(Vec3 newPosition) { this.attachment0 = newPosition; }
    public void setPositionOfAttachment1(Vec3 newPosition) { this.attachment1 = newPosition; }
    public void setColor(ColorRGBA newColor) { this.color = newColor; }
    public void setWidth(float newWidth) { this.lineWidth = newWidth; }
    public void setVisibleThroughWalls(boolean newBool) { this.visibleThroughWalls = newBool; }

    /**
     * Built from the same line snippet as LINES_PIPELINE but with an empty depth-stencil state;
     * segments with visibleThroughWalls set use it.
     */
    private static final RenderPipeline LINES_PIPELINE_SEETHROUGH = RenderPipelines.register(
            RenderPipeline.builder(RenderPipelines.LINES_SNIPPET)
                    .withLocation(Identifier.fromNamespaceAndPath("render3d", "render_pipelines/line_overlays_pipeline_seethrough"))
                    .withDepthStencilState(Optional.empty())
                    .build()
    );

    private static final RenderPipeline LINES_PIPELINE = RenderPipelines.register(
            RenderPipeline.builder(RenderPipelines.LINES_SNIPPET)
                    .withLocation(Identifier.fromNamespaceAndPath("render3d", "render_pipelines/line_overlays_pipeline"))
                    .build()
    );
    /**
     * Membership is by identity, since Line does not override equals; add ignores an object
     * already listed.
     */
    private static List<Line> linesExtracted = new ArrayList<>();

    public static void addLine(Line line) {
        if(Line.linesExtracted.contains(line))
        {
            return;
        }

        Line.linesExtracted.add(line);
    }

    public static void removeLine(Line line) {
        if(!Line.linesExtracted.contains(line))
        {
            return;
        }

        Line.linesExtracted.remove(line);
    }

    public static List<Line> getLines() {
        return List.copyOf(Line.linesExtracted);
    }

    /**
     * Writes one segment as two vertices with identical color, an upward normal (0, 1, 0) and the
     * line's width; the endpoints are world coordinates transformed by matrix.
     */
    private static void renderLine(Matrix4fc matrix, VertexConsumer buffer, Line line) {
        Vec3 posA = line.attachment0();
        Vec3 posB = line.attachment1();
        float lineWidth = line.lineWidth();
        ColorRGBA c = line.color();

        buffer.addVertex(matrix, (float)posA.x(), (float)posA.y(), (float)posA.z()).setColor(c.r(),c.g(),c.b(),c.a()).setNormal(0f, 1f, 0f).setLineWidth(lineWidth);
        buffer.addVertex(matrix, (float)posB.x(), (float)posB.y(), (float)posB.z()).setColor(c.r(),c.g(),c.b(),c.a()).setNormal(0f, 1f, 0f).setLineWidth(lineWidth);
    }


    protected static void bufferLinesExtracted(LevelRenderContext context) {
        for(Line l : Line.linesExtracted) {
            RenderPipeline pipeline = l.visibleThroughWalls() ? Line.LINES_PIPELINE_SEETHROUGH : Line.LINES_PIPELINE;

            VertexFormat formatBinding = pipeline.getVertexFormatBinding(0);
            if (formatBinding == null) {
                return;
            }

            PrimitiveTopology primitiveTopology = pipeline.getPrimitiveTopology();
            // Unlike text, each line gets a fresh draw and RenderPairs entry, even when another
            // line uses the same pipeline.
            StagedVertexBuffer.Draw draw = Render3D.BUFFER.appendDraw(formatBinding, primitiveTopology);
            Render3D.renderPairs.add(new RenderPairs(draw, pipeline, null));

            PoseStack matrices = context.poseStack();
            Vec3 cameraPosition = context.levelState().cameraRenderState.pos;

            // Pushed and popped around the translation so the shared pose stack is left as it was
            // for other renderers; translating by the negated camera position turns world
            // endpoints into camera-relative ones.
            matrices.pushPose();
            matrices.translate(-cameraPosition.x, -cameraPosition.y, -cameraPosition.z);

            VertexConsumer builder = Render3D.BUFFER.getVertexBuilder(draw);
            renderLine(matrices.last().pose(), builder, l);

            matrices.popPose();
        }
    }
}
