/*
 * Locates player heads at a fixed list of positions in the client's loaded level and works out
 * which of three stacked heads to click. Candidates are filtered to those currently holding a
 * player head, and the closest one to the player is picked. getPartToClick then reads the three
 * rotations around that position, simulates six clicks with the private scoring helpers and
 * returns the best one. Every lookup reads the shared client's current level and player, so calls
 * need a loaded world and a present player.
 */
package com.lanviza.utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class TikiUtil {
    /**
     * Captured once at class load; level and player are read through it on every call.
     */
    private final static Minecraft client = Minecraft.getInstance();
    /**
     * A mutable copy of 25 fixed positions, scanned in this order by getAvailableTikis.
     */
    public static final List<BlockPos> TIKI_LOCATIONS = new ArrayList<>(Arrays.asList(
            new BlockPos(-742, 138, 231),
            new BlockPos(-759, 127, 245),
            new BlockPos(-714, 137, 290),
            new BlockPos(-700, 134, 288),
            new BlockPos(-667, 135, 263),
            new BlockPos(-687, 133, 219),
            new BlockPos(-661, 127, 245),
            new BlockPos(-625, 135, 283),
            new BlockPos(-614, 126, 281),
            new BlockPos(-596, 130, 284),
            new BlockPos(-600, 139, 235),
            new BlockPos(-587, 154, 239),
            new BlockPos(-603, 174, 231),
            new BlockPos(-545, 133, 213),
            new BlockPos(-544, 141, 208),
            new BlockPos(-560, 146, 191),
            new BlockPos(-573, 138, 184),
            new BlockPos(-591, 141, 175),
            new BlockPos(-615, 145, 187),
            new BlockPos(-678, 165, 174),
            new BlockPos(-674, 145, 146),
            new BlockPos(-731, 136, 153),
            new BlockPos(-731, 132, 172),
            new BlockPos(-729, 145, 179),
            new BlockPos(-637, 144, 161)
    ));

    /**
     * True only when the block at location is currently a player head.
     */
    public static boolean isTikiAvailable(BlockPos location) {
        BlockState state = client.level.getBlockState(location);

        if(state.getBlock() == Blocks.PLAYER_HEAD) {
            return true;
        }
        else {
            return false;
        }
    }

    public static ArrayList<BlockPos> getAvailableTikis() {
        ArrayList<BlockPos> result = new ArrayList<>();

        for(BlockPos t : TikiUtil.TIKI_LOCATIONS) {
            BlockState state = client.level.getBlockState(t);

            if(state.getBlock() == Blocks.PLAYER_HEAD) {
                result.add(t);
            }
        }

        return result;
    }

    public static void noTikisWarpOffers() {
        client.player.sendSystemMessage(Component.literal("§8Couldn't find a Tiki! You can either look around or hop servers!"));
    }

    /**
     * Null for an empty list; otherwise the first entry seeds the search and only a strictly
     * smaller squared distance replaces it, so ties keep the earlier entry.
     */
    public static BlockPos getClosestTiki(ArrayList<BlockPos> available) {
        if(available.isEmpty()) {
            return null;
        }

        BlockPos result = null;

        // The int casts truncate toward zero, so x = -742.6 becomes -742.
        BlockPos plrPos = new BlockPos((int) client.player.position().x(), (int) client.player.position().y(), (int) client.player.position().z());
        for(BlockPos t : available) {
            if(result == null) {
                result = t;
            }
            else {
                double distanceToT = plrPos.distSqr(t);
                double distanceToResult = plrPos.distSqr(result);

                if(distanceToT < distanceToResult) {
                    result = t;
                }
            }
        }

        return result;
    }

    /**
     * Signed step from current to goal on a 16-step circle, kept within -8..8: current 14, goal 2
     * gives -12, wrapped to 4.
     */
    private static Integer getRotationDistance(int current, int goal) {
        int diff = goal - current;
        if(diff > 8) diff = diff - 16;
        else if(diff < -8) diff = diff + 16;

        return diff;
    }

    /**
     * Scores one simulated click: 1000 when nothing moves, 0 when all three rotations end equal,
     * else the smallest plus the largest pairwise circular distance; rotations ending at 0, 4 and
     * 8 give distances 8, 4 and 4, so 4 + 8 = 12.
     */
    private static Integer getScenarioScore(int topRotation, int centerRotation, int bottomRotation, int topIncrement, int centerIncrement, int bottomIncrement) {
        if(topIncrement == 0 && centerIncrement == 0 && bottomIncrement == 0) return 1000;

        int t = bounce16(topRotation, topIncrement);
        int c = bounce16(centerRotation, centerIncrement);
        int b = bounce16(bottomRotation, bottomIncrement);

        if (t == b && b == c) return 0;

        int topToBottom = Math.abs(getRotationDistance(t, b));
        int topToCenter = Math.abs(getRotationDistance(t, c));
        int centerToBottom = Math.abs(getRotationDistance(c, b));

        return Math.min(topToBottom, Math.min(topToCenter, centerToBottom)) + Math.max(topToBottom, Math.max(topToCenter, centerToBottom));
    }

    /**
     * Only the sums 16 and -2 are wrapped, to 0 and 14; any other sum is returned as is.
     */
    private static Integer bounce16(Integer base, Integer increment) {
        Integer result = base + increment;

        if (result == 16) {
            result = 0;
        }
        if (result == -2) {
            result = 14;
        }

        return result;
    }

    /**
     * partToClick is 2 for top, 1 for center, 0 for bottom; clickType is 1 for the Right scenarios
     * and 0 for Left.
     */
    public record ReturnTuple(int partToClick, int clickType) {}

    /**
     * Null unless the blocks above, at and below centerPos are all player heads.
     */
    public static ReturnTuple getPartToClick(BlockPos centerPos) {
        BlockState top = Minecraft.getInstance().level.getBlockState(centerPos.above());
        BlockState center = Minecraft.getInstance().level.getBlockState(centerPos);
        BlockState bottom = Minecraft.getInstance().level.getBlockState(centerPos.below());

        if(
                top.getBlock() == Blocks.PLAYER_HEAD
                && center.getBlock() == Blocks.PLAYER_HEAD
                && bottom.getBlock() == Blocks.PLAYER_HEAD
        ) {
            int topRotation = top.getValue(BlockStateProperties.ROTATION_16);
            int centerRotation = center.getValue(BlockStateProperties.ROTATION_16);
            int bottomRotation = bottom.getValue(BlockStateProperties.ROTATION_16);

            HashMap<String, Integer> scoreMap = new HashMap<>();
            // A head is locked when it shares its rotation with another, and every scenario then
            // gives it increment 0.
            boolean topLocked = topRotation == centerRotation || topRotation == bottomRotation;
            boolean centerLocked = centerRotation == bottomRotation || centerRotation == topRotation;
            boolean bottomLocked = topRotation == bottomRotation || bottomRotation == centerRotation;

            // Right steps by -2 and Left by +2; the named head moves unless locked, and its
            // partner (bottom for top, top for center, center for bottom) also moves only when
            // neither is locked. With top 4, center 4, bottom 8, four scenarios move nothing and
            // score 1000, bottomRight yields 4, 4, 6 scoring 2, bottomLeft scores 6, so (0, 1) is
            // returned.
            scoreMap.put("topRight", getScenarioScore(topRotation, centerRotation, bottomRotation, topLocked ? 0 : -2, 0, (!bottomLocked && !topLocked) ? -2 : 0));
            scoreMap.put("topLeft", getScenarioScore(topRotation, centerRotation, bottomRotation, topLocked ? 0 : 2, 0,  (!bottomLocked && !topLocked) ? 2 : 0));
            scoreMap.put("centerRight", getScenarioScore(topRotation, centerRotation, bottomRotation, (!centerLocked && !topLocked) ? -2 : 0, centerLocked ? 0 : -2, 0));
            scoreMap.put("centerLeft", getScenarioScore(topRotation, centerRotation, bottomRotation, (!centerLocked && !topLocked) ? 2 : 0, centerLocked ? 0 : 2, 0));
            scoreMap.put("bottomRight", getScenarioScore(topRotation, centerRotation, bottomRotation, 0, (!centerLocked && !bottomLocked) ? -2 : 0, bottomLocked ? 0 : -2));
            scoreMap.put("bottomLeft", getScenarioScore(topRotation, centerRotation, bottomRotation, 0, (!centerLocked && !bottomLocked) ? 2 : 0, bottomLocked ? 0 : 2));

            class LowestEntry {
                String name = null;
                Integer score = null;
            }
            LowestEntry lowest = new LowestEntry();
            // Only a strictly lower score replaces the current minimum, so among equal scores the
            // pick follows HashMap iteration order, which is unspecified.
            scoreMap.forEach((k,v) -> {
                if(lowest.name == null) {
                    lowest.name = k;
                    lowest.score = v;
                }
                else {
                    if(v < lowest.score) {
                        lowest.name = k;
                        lowest.score = v;
                    }
                }
            });

            return switch (lowest.name) {
                case "topRight" -> new ReturnTuple(2, 1);
                case "topLeft" -> new ReturnTuple(2, 0);
                case "centerRight" -> new ReturnTuple(1, 1);
                case "centerLeft" -> new ReturnTuple(1, 0);
                case "bottomRight" -> new ReturnTuple(0, 1);
                case "bottomLeft" -> new ReturnTuple(0, 0);
                default -> null;
            };
        }
        else {
            return null;
        }
    }
}
