/*
 * Guides the player toward one Tiki each frame. When the Tiki is more than 10 blocks away, a
 * tracer is drawn from in front of the camera. Up close, the code shows a highlighted block, a
 * LEFT or RIGHT label and lines to the other available Tikis. The target comes from the caller, or
 * from the closest available Tiki when the caller passes null.
 */
package com.lanviza.modes;

import com.lanviza.Config;
import com.lanviza.utility.TikiUtil;
import com.lanviza.utility.render3d.BillboardText;
import com.lanviza.utility.render3d.BlockOverlay;
import com.lanviza.utility.render3d.ColorRGBA;
import com.lanviza.utility.render3d.Line;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3fc;

public class Solo {
    /**
     * Lines from the last call, one for each available Tiki other than the chosen one. None
     * removes these as well.
     */
    final static List<Line> lineCache = new ArrayList<>();
    final static BlockPos[] prevClosest = {null};

    public static BlockPos stepSolo(LevelRenderContext context, BlockPos target) {
        Vec3 camera = context.levelState().cameraRenderState.pos;

        BlockPos closest = target == null ? TikiUtil.getClosestTiki(TikiUtil.getAvailableTikis()) : target;

        List<BlockPos> available = TikiUtil.getAvailableTikis();

        // Lines from the last call leave the scene before the list is rebuilt, so a Tiki that is
        // gone leaves no line behind.
        lineCache.forEach(Line::removeLine);
        lineCache.clear();

        available.forEach(x -> {
            if (x.equals(closest)) return;
            Line availableLine = new Line(Vec3.ZERO,
                    new Vec3(x.getX() + 0.5, x.getY() + 0.5, x.getZ() + 0.5),
                    3f, new ColorRGBA(1f, 1f, 1f, 1f), true);
            lineCache.add(availableLine);
        });

        // A new target plays the orb pickup sound. A change to no target also runs the warp
        // offers.
        if (closest != prevClosest[0]) {
            prevClosest[0] = closest;
            Minecraft.getInstance().player.playSound(SoundEvents.EXPERIENCE_ORB_PICKUP);
            if (closest == null) {
                TikiUtil.noTikisWarpOffers();
            }
        }

        if (closest == null) {
            Line.removeLine(Shared.mainTracer);
            BlockOverlay.removeBlockOverlay(Shared.mainHighlight);
            BillboardText.removeBillboardText(Shared.mainText);
        } else {
            Shared.mainTracer.setPositionOfAttachment1(new Vec3(closest.getX() + 0.5, closest.getY() + 0.5, closest.getZ() + 0.5));

            // Beyond 10 blocks only the tracer is shown. Its start sits 2 blocks along the view
            // direction, so a camera at (0, 64, 0) facing +x starts it at (2, 64, 0).
            if (Shared.mainTracer.attachment1().distanceTo(camera) > 10) {
                BlockOverlay.removeBlockOverlay(Shared.mainHighlight);
                BillboardText.removeBillboardText(Shared.mainText);

                lineCache.forEach(Line::removeLine);

                Vector3fc forward = Minecraft.getInstance().gameRenderer.mainCamera().forwardVector();
                Shared.mainTracer.setPositionOfAttachment0(camera.add(new Vec3(forward.x() * 2f, forward.y() * 2f, forward.z() * 2f)));
                Line.addLine(Shared.mainTracer);
            } else if (Shared.mainTracer.attachment1().distanceTo(camera) <= 10) {
                Vec3 pos = Shared.mainTracer.attachment1();
                Line.removeLine(Shared.mainTracer);

                lineCache.forEach(x -> {
                    x.setPositionOfAttachment0(new Vec3(pos.x(), pos.y() - 1, pos.z()));
                    Line.addLine(x);
                });

                TikiUtil.ReturnTuple clickInstructions = TikiUtil.getPartToClick(closest);
                if (clickInstructions != null) {
                    Integer partToClick = clickInstructions.partToClick();
                    Integer inputType = clickInstructions.clickType();
                    // For a Tiki at (10, 64, 5) with part 2, the highlight covers (10, 65, 5) and
                    // the label sits at (10.5, 66.15, 5.5). Click type 0 means left; any other
                    // value means right.
                    Shared.mainHighlight.setPosition(new Vec3(closest.getX(),
                            closest.getY() - 1 + partToClick, closest.getZ()));
                    Shared.mainHighlight.setColor(inputType == 0 ? Config.getLeftClickColor() : Config.getRightClickColor());

                    Shared.mainText.setPosition(new Vec3(closest.getX() + 0.5, closest.getY() + partToClick + 0.15, closest.getZ() + 0.5));
                    Shared.mainText.setText(inputType == 0 ? "LEFT" : "RIGHT");
                }

                // When there are no click instructions, the highlight and label are still added,
                // using their last position and text.
                BlockOverlay.addBlockOverlay(Shared.mainHighlight);
                BillboardText.addBillboardText(Shared.mainText);
            }
        }
        return closest;
    }
}
