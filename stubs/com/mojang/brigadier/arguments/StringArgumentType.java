// Stand-in for Brigadier's StringArgumentType (Brigadier is not served here): word() only.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    private StringArgumentType() { }

    public static StringArgumentType word() { return new StringArgumentType(); }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    /**
     * A word is letters, digits, '_', '-', '.' and '+'.
     */
    public String parse(String token) throws CommandSyntaxException {
        // An empty token throws here. Brigadier's word() reads an empty string without error.
        if (!token.matches("[0-9A-Za-z_.+-]+")) throw new CommandSyntaxException("Expected a word at '" + token + "'");
        return token;
    }
}
