// Stand-in for Minecraft's Blocks (the game is not rebuilt): the block types that the stand-in
// level holds.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class Blocks {
    /**
     * Constructed directly, unlike Minecraft, which registers each block.
     */
    public static final Block AIR = new Block("air");
    public static final Block PLAYER_HEAD = new Block("player_head", BlockStateProperties.ROTATION_16);
}
