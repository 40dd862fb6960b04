// Stand-in for Brigadier's RequiredArgumentBuilder (Brigadier is not served here): a node that
// takes a token its argument type can parse.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Map;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<T> type;

    public RequiredArgumentBuilder(String name, ArgumentType<T> type) {
        this.name = name;
        this.type = type;
    }

    protected boolean accepts(String token, Map<String, Object> arguments) {
        try {
            // Only this one space-split token is parsed, unlike Brigadier, whose argument types
            // read from the rest of the input.
            arguments.put(this.name, this.type.parse(token));
            return true;
        } catch (CommandSyntaxException e) {
            return false;
        }
    }
}
