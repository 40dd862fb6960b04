/*
 * Holds the three markers that Solo positions and draws and that None removes. They begin at the
 * origin with empty text, and their width and colors are read from Config once, when this class
 * loads.
 */
package com.lanviza.modes;

import com.lanviza.Config;
import com.lanviza.utility.render3d.BillboardText;
import com.lanviza.utility.render3d.BlockOverlay;
import com.lanviza.utility.render3d.BlockScale;
import com.lanviza.utility.render3d.Line;

import net.minecraft.world.phys.Vec3;

public class Shared {

    public static final Line mainTracer = new Line(Vec3.ZERO, Vec3.ZERO,
            Config.getTracerWidth(), Config.getTracerColor(), true);
    /**
     * Solo replaces this color with the left-click or right-click color before drawing it.
     */
    public static final BlockOverlay mainHighlight = new BlockOverlay(Vec3.ZERO,
            new BlockScale(1f, 1f, 1f), Config.getRightClickColor(), false);
    public static final BillboardText mainText = new BillboardText("", 1, Vec3.ZERO, true);
}
