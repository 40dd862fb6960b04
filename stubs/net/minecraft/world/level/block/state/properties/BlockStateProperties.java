// Stand-in for Minecraft's BlockStateProperties (the game is not rebuilt).
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    /**
     * A head's facing, in 16 steps.
     */
    public static final IntegerProperty ROTATION_16 = new IntegerProperty("rotation", 0, 15);
}
