/*
 * Registers one line, one box and one billboard text, then fires the level-render event twice with
 * the camera at (1, 1, 1). Both frames must print the same draws, which shows each frame is
 * rebuilt rather than added to.
 */
package com.lanviza.utility.render3d;

import com.lanviza.Game;
import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.renderer.state.level.LevelRenderState;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class Render3DTest {
    @Test
    void registeredObjectsAreDrawnEachFrameAsAsked() {
        Render3D.initialize();
        Line.addLine(new Line(new Vec3(1, 2, 3), new Vec3(4, 5, 6), 2f, new ColorRGBA(1f, 0f, 0f, 1f), false));
        BlockOverlay box = new BlockOverlay(new Vec3(1, 2, 3), new BlockScale(1f, 2f, 1f), new ColorRGBA(0f, 1f, 0f, 1f), true);
        BlockOverlay.addBlockOverlay(box);
        // The second add must not produce a second box draw.
        BlockOverlay.addBlockOverlay(box);
        BillboardText.addBillboardText(new BillboardText("Hi", 48, new Vec3(1, 1, 6), false));
        LevelRenderState state = new LevelRenderState();
        state.cameraRenderState.pos = new Vec3(1, 1, 1);

        // Line ends are (1, 2, 3) and (4, 5, 6) minus the camera (1, 1, 1).
        String frame = "draw render3d:render_pipelines/line_overlays_pipeline depth-tested LINES 2 vertices colour 1.0/0.0/0.0/1.0 texture none: (0.00, 1.00, 2.00) (3.00, 4.00, 5.00)\n"
                + "draw render3d:render_pipelines/block_overlays_pipeline_seethrough see-through QUADS 24 vertices colour 0.0/1.0/0.0/1.0 texture none:"
                + " (0.00, 1.00, 2.00) (0.00, 1.00, 3.00) (0.00, 3.00, 3.00) (0.00, 3.00, 2.00) (1.00, 1.00, 2.00) (1.00, 3.00, 2.00) (1.00, 3.00, 3.00) (1.00, 1.00, 3.00)"
                + " (0.00, 1.00, 2.00) (1.00, 1.00, 2.00) (1.00, 1.00, 3.00) (0.00, 1.00, 3.00) (0.00, 3.00, 2.00) (0.00, 3.00, 3.00) (1.00, 3.00, 3.00) (1.00, 3.00, 2.00)"
                + " (0.00, 1.00, 2.00) (0.00, 3.00, 2.00) (1.00, 3.00, 2.00) (1.00, 1.00, 2.00) (0.00, 1.00, 3.00) (1.00, 1.00, 3.00) (1.00, 3.00, 3.00) (0.00, 3.00, 3.00)\n";
        // Each character of "Hi" is its own draw labelled with that character, with 8 vertices at
        // z 5, which is 6 minus the camera's 1.
        String text = " 8 vertices colour 1.0/1.0/1.0/1.0 texture %s: (-6.00, 0.00, 5.00) (-6.00, -8.00, 5.00) (0.00, -8.00, 5.00) (0.00, 0.00, 5.00)"
                + " (0.00, 0.00, 5.00) (0.00, -8.00, 5.00) (6.00, -8.00, 5.00) (6.00, 0.00, 5.00)\n";
        frame += "draw minecraft:pipeline/text depth-tested QUADS" + text.formatted("H") + "draw minecraft:pipeline/text depth-tested QUADS" + text.formatted("i");

        String out = Game.printed(() -> {
            for (int i = 0; i < 2; i++) {
                LevelRenderEvents.AFTER_TRANSLUCENT_TERRAIN.invoker().render(new LevelRenderContext(state, new PoseStack()));
            }
        });
        assertEquals(frame + frame, out);
    }
}
