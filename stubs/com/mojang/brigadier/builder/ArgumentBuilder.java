// Stand-in for Brigadier's ArgumentBuilder (Brigadier is not served here): a node of a command tree,
// with its children and the command it runs.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Command<S> command;

    @SuppressWarnings("unchecked")
    public T then(ArgumentBuilder<S, ?> child) {
        this.children.add(child);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T executes(Command<S> command) {
        this.command = command;
        return (T) this;
    }

    public Command<S> getCommand() { return this.command; }

    /**
     * The first child that takes the token, null when none does. A parsed value goes into arguments.
     */
    public ArgumentBuilder<S, ?> findChild(String token, Map<String, Object> arguments) {
        // Children are tried in the order they were added and the first that accepts wins, unlike
        // Brigadier, which prefers a matching literal child and otherwise tries every argument
        // child.
        for (ArgumentBuilder<S, ?> child : this.children) {
            if (child.accepts(token, arguments)) return child;
        }
        return null;
    }

    protected abstract boolean accepts(String token, Map<String, Object> arguments);
}
