// Stand-in for Brigadier's CommandContext (Brigadier is not served here): the parsed arguments of
// one run.
package com.mojang.brigadier.context;

import java.util.Map;

public class CommandContext<S> {
    private final Map<String, Object> arguments;

    public CommandContext(Map<String, Object> arguments) {
        this.arguments = arguments;
    }

    public <V> V getArgument(String name, Class<V> type) {
        Object value = this.arguments.get(name);
        if (value == null) throw new IllegalArgumentException("No such argument '" + name + "'");
        // int.class throws ClassCastException here, while Brigadier maps primitives to their
        // wrappers.
        return type.cast(value);
    }
}
