/*
 * Tests TikiUtil on a fresh in-memory level. They check which head of a three-high stack to click
 * and with which button, given each head's ROTATION_16 value, and which listed position is closest
 * to the player.
 */
package com.lanviza.utility;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

class TikiUtilTest {
    private static final BlockPos CENTER = new BlockPos(0, 64, 0);

    @BeforeEach
    void newWorld() {
        // Runs before every test, so heads placed in one test cannot affect another.
        Minecraft.getInstance().level = new ClientLevel();
        Minecraft.getInstance().player = new LocalPlayer();
    }

    private static void head(BlockPos pos, int rotation) {
        Minecraft.getInstance().level.setBlock(pos, Blocks.PLAYER_HEAD.defaultBlockState().setValue(BlockStateProperties.ROTATION_16, rotation));
    }

    /**
     * Places heads above, at and below CENTER with the given rotations. The returned tuple is
     * compared field by field with the expected pair.
     */
    private static TikiUtil.ReturnTuple click(int top, int center, int bottom) {
        head(CENTER.above(), top);
        head(CENTER, center);
        head(CENTER.below(), bottom);
        return TikiUtil.getPartToClick(CENTER);
    }

    @Test
    void partToClickNeedsAllThreeHeads() {
        head(CENTER, 0);
        head(CENTER.above(), 4);
        // Without the bottom head the result is null.
        assertNull(TikiUtil.getPartToClick(CENTER));
    }

    @Test
    void lockedHeadsStayAndTheLowestScorePicksPartAndButton() {
        // Top and center match, so only the bottom head may move: +2 gets closer, -2 lines all up.
        assertEquals(new TikiUtil.ReturnTuple(0, 0), click(4, 4, 0));
        assertEquals(new TikiUtil.ReturnTuple(0, 1), click(4, 4, 6));
    }

    @Test
    void rotationsWrapAroundTheRing() {
        // 0 and 14 are two steps apart across the 15-to-0 wrap, not fourteen.
        assertEquals(new TikiUtil.ReturnTuple(2, 1), click(0, 14, 14));
        // 15 and 1 are likewise two steps apart across the wrap.
        assertEquals(new TikiUtil.ReturnTuple(2, 0), click(15, 1, 1));
    }

    @Test
    void closestTikiWinsAndTiesKeepTheEarlier() {
        Minecraft.getInstance().player.setPos(0, 64, 0);
        BlockPos far = new BlockPos(3, 64, 0), near = new BlockPos(0, 64, 2), alsoNear = new BlockPos(-2, 64, 0);
        // near and alsoNear are both 2 blocks away. assertSame requires the earlier one, which is
        // near.
        assertSame(near, TikiUtil.getClosestTiki(new ArrayList<>(List.of(far, near, alsoNear))));
        // An empty list gives null.
        assertNull(TikiUtil.getClosestTiki(new ArrayList<>()));
    }
}
