package com.lanviza.modes;

import com.lanviza.utility.render3d.BillboardText;
import com.lanviza.utility.render3d.BlockOverlay;
import com.lanviza.utility.render3d.Line;

/**
 * Takes every shared marker and Solo's secondary lines out of the scene so nothing is drawn. Each
 * shared marker is removed only if it is currently registered.
 */
public class None {
    public static void stepNone() {
        if (Line.getLines().contains(Shared.mainTracer)) {
            Line.removeLine(Shared.mainTracer);
        }
        if (BlockOverlay.getBlockOverlays().contains(Shared.mainHighlight)) {
            BlockOverlay.removeBlockOverlay(Shared.mainHighlight);
        }
        if (BillboardText.getBillboardTexts().contains(Shared.mainText)) {
            BillboardText.removeBillboardText(Shared.mainText);
        }
        Solo.lineCache.forEach(Line::removeLine);
    }
}
