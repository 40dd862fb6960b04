// Stand-in for Minecraft's Block (the game is not rebuilt): a block type whose states start with
// each property at its lowest value.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class Block {
    private final String name;
    private final BlockState defaultState;

    /**
     * Takes a name and properties directly, unlike Minecraft, where Block takes a Properties
     * object.
     */
    public Block(String name, IntegerProperty... properties) {
        this.name = name;
        Map<IntegerProperty, Integer> values = new HashMap<>();
        for (IntegerProperty p : properties) values.put(p, p.min());
        this.defaultState = new BlockState(this, values);
    }

    public BlockState defaultBlockState() { return this.defaultState; }

    @Override
    public String toString() { return this.name; }
}
