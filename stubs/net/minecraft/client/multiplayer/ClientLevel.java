// Stand-in for Minecraft's ClientLevel (the game is not rebuilt): holds the blocks that the
// stand-in start places; every other block is air.
package net.minecraft.client.multiplayer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel {
    private final Map<BlockPos, BlockState> blocks = new ConcurrentHashMap<>();

    public BlockState getBlockState(BlockPos pos) {
        return this.blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public void setBlock(BlockPos pos, BlockState state) {
        // Any position can be set, with none of the game's height limits.
        this.blocks.put(pos, state);
    }
}
