// Stand-in for Brigadier's LiteralArgumentBuilder (Brigadier is not served here): a node that
// matches one fixed word.
package com.mojang.brigadier.builder;

import java.util.Map;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    public LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public String getLiteral() { return this.literal; }

    protected boolean accepts(String token, Map<String, Object> arguments) {
        return this.literal.equals(token);
    }
}
