/*
 * Holds mutable floating text labels and writes them into shared render buffers each frame. Labels
 * are registered in a static list with addBillboardText and removed with removeBillboardText.
 * bufferBillboardTextsExtracted then picks the depth-tested or see-through text pipeline for each
 * label, builds a camera-facing transform, and writes every glyph's vertices into a draw from
 * Render3D.BUFFER, recording a RenderPairs entry per glyph in Render3D.renderPairs.
 */
package com.lanviza.utility.render3d;

import com.mojang.blaze3d.PrimitiveTopology;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.textures.FilterMode;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.font.TextRenderable;
import net.minecraft.client.gui.render.TextureSetup;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.StagedVertexBuffer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

public class BillboardText {
    private String text;
    private int fontSize;
    private Vec3 position;
    private boolean visibleThroughWalls;

    /**
     * centerPosition is the point the text is horizontally centered on; fontSize is divided by 48
     * to get the world scale.
     */
    public BillboardText(String text, int fontSize, Vec3 centerPosition, boolean visibleThroughWalls) {
        this.text = text;
        this.fontSize = fontSize;
        this.position = centerPosition;
        this.visibleThroughWalls = visibleThroughWalls;
    }

    public String text() { return this.text; }
    public int fontSize() { return this.fontSize; }
    public Vec3 position() { return this.position; }
    public boolean visibleThroughWalls() { return this.visibleThroughWalls; }
    public void setText(String newText) { this.text = newText; }
    public void setFontSize(int newSize) { this.fontSize = newSize; }
    public void setPosition(Vec3 newPosition) { this.position = newPosition; }
    public void setVisibleThroughWalls(boolean newValue) { this.visibleThroughWalls = newValue; }


    private static final RenderPipeline BILLBOARD_TEXTS_SEETHROUGH_PIPELINE = RenderPipelines.TEXT_SEE_THROUGH;
    private static final RenderPipeline BILLBOARD_TEXTS_PIPELINE = RenderPipelines.TEXT;
    /**
     * No equals override exists here, so the contains checks in add and remove compare by identity
     * and the same object is never listed twice.
     */
    private static List<BillboardText> billboardTextsExtracted = new ArrayList<>();

    public static void addBillboardText(BillboardText billboard) {
        if(BillboardText.billboardTextsExtracted.contains(billboard))
        {
            return;
        }

        BillboardText.billboardTextsExtracted.add(billboard);
    }

    public static void removeBillboardText(BillboardText billboard) {
        if(!BillboardText.billboardTextsExtracted.contains(billboard))
        {
            return;
        }

        BillboardText.billboardTextsExtracted.remove(billboard);
    }

    public static List<BillboardText> getBillboardTexts() {
        // Returns an unmodifiable snapshot; later adds and removes do not show in it.
        return List.copyOf(BillboardText.billboardTextsExtracted);
    }

    protected static void bufferBillboardTextsExtracted(LevelRenderContext context) {
        for(BillboardText b : BillboardText.billboardTextsExtracted) {
            RenderPipeline pipeline = b.visibleThroughWalls() ? BillboardText.BILLBOARD_TEXTS_SEETHROUGH_PIPELINE : BillboardText.BILLBOARD_TEXTS_PIPELINE;

            VertexFormat formatBinding = pipeline.getVertexFormatBinding(0);
            if (formatBinding == null) {
                continue;
            }

            PrimitiveTopology primitiveTopology = pipeline.getPrimitiveTopology();

            // Reuses the draw of the first recorded pair with the same pipeline, so texts sharing
            // a pipeline write into one draw; only when none exists is a new draw appended.
            StagedVertexBuffer.Draw draw = null;
            for (RenderPairs p : Render3D.renderPairs) {
                if (p.pipeline() == pipeline) {
                    draw = p.draw();
                    break;
                }
            }
            draw = draw == null ? Render3D.BUFFER.appendDraw(formatBinding, primitiveTopology) : draw;

            CameraRenderState cameraRenderState = context.levelState().cameraRenderState;
            Vec3 cameraPosition = cameraRenderState.pos;

            // The font's y axis grows downward, so y is scaled by -s; fontSize 12 gives s = 0.25
            // world units per font unit.
            float s = b.fontSize() / 48f;

            // Translating by the camera-relative offset and then rotating by the camera
            // orientation keeps the text facing the camera wherever it is placed.
            Matrix4f matrix = (new Matrix4f())
                    .translate((float) (b.position().x - cameraPosition.x), (float) (b.position().y - cameraPosition.y), (float) (b.position().z - cameraPosition.z))
                    .rotate(cameraRenderState.orientation).scale(s, -s, s);

            VertexConsumer builder = Render3D.BUFFER.getVertexBuilder(draw);
            Component textComponent = Component.literal(b.text());

            // The x offset of minus half the text width centers the line on position.
            Font.PreparedText preparedText = Minecraft.getInstance().font.prepareText(textComponent.getVisualOrderText(), -Minecraft.getInstance().font.width(textComponent) / 2f, 0, -1, false, false, 0);

            // Copied to an effectively final variable because draw is reassigned above and the
            // anonymous visitor can only capture final locals.
            StagedVertexBuffer.Draw finalDraw = draw;
            preparedText.visit(new Font.GlyphVisitor() {
                // Each glyph adds its own RenderPairs entry carrying the glyph's texture, all
                // pointing at the same draw; the through-walls flag is passed to the glyph
                // renderer too.
                public void acceptGlyph(TextRenderable.Styled glyph) {
                    TextureSetup textureSetup = TextureSetup.singleTextureWithLightmap(glyph.textureView(), RenderSystem.getSamplerCache().getClampToEdge(FilterMode.NEAREST));
                    glyph.render(matrix, builder, 15728880, b.visibleThroughWalls());
                    Render3D.renderPairs.add(new RenderPairs(finalDraw, pipeline, textureSetup));
                }

                public void acceptEffect(TextRenderable glyph) {
                    TextureSetup textureSetup = TextureSetup.singleTextureWithLightmap(glyph.textureView(), RenderSystem.getSamplerCache().getClampToEdge(FilterMode.NEAREST));
                    glyph.render(matrix, builder, 15728880, b.visibleThroughWalls());
                    Render3D.renderPairs.add(new RenderPairs(finalDraw, pipeline, textureSetup));
                }
            });
        }
    }
}
