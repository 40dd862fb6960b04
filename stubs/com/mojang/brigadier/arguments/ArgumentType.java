// Stand-in for Brigadier's ArgumentType (Brigadier is not served here): parses one typed token.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    /**
     * Brigadier parses from a StringReader instead.
     */
    T parse(String token) throws CommandSyntaxException;
}
