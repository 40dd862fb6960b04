// Stand-in for Minecraft's BlockState (the game is not rebuilt): a block type with the values of
// its properties.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class BlockState {
    private final Block block;
    private final Map<IntegerProperty, Integer> values;

    public BlockState(Block block, Map<IntegerProperty, Integer> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() { return this.block; }

    public Integer getValue(IntegerProperty property) {
        Integer value = this.values.get(property);
        if (value == null) throw new IllegalArgumentException(this.block + " has no property " + property.name());
        return value;
    }

    public BlockState setValue(IntegerProperty property, int value) {
        if (!this.values.containsKey(property) || value < property.min() || value > property.max()) {
            throw new IllegalArgumentException(property.name() + "=" + value + " does not fit " + this.block);
        }
        Map<IntegerProperty, Integer> changed = new HashMap<>(this.values);
        changed.put(property, value);
        // Returns a fresh object each call, and equals is not overridden, so states with equal
        // values never compare equal, unlike Minecraft's shared instances.
        return new BlockState(this.block, changed);
    }
}
