// Stand-in for Brigadier's CommandDispatcher (Brigadier is not served here): holds the registered
// command trees and runs typed commands through them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        // Replaces an earlier tree with the same literal. Brigadier instead merges the new tree
        // into the existing node.
        this.commands.put(command.getLiteral(), command);
    }

    public boolean hasCommand(String name) { return this.commands.containsKey(name); }

    /**
     * Walks the tree one space-separated token at a time and runs the command of the node reached.
     * No command here reads the source.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        String[] tokens = input.split(" ", -1);
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = this.commands.get(tokens[0]);
        for (int i = 1; node != null && i < tokens.length; i++) {
            node = node.findChild(tokens[i], arguments);
        }
        if (node == null || node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(arguments));
    }
}
