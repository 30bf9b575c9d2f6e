// Stand-in for Brigadier's CommandDispatcher: the command tree, and running a typed command on it.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, s -> true, null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = root;
        while (reader.canRead()) {
            if (node != root) {
                if (reader.peek() != ' ') throw new CommandSyntaxException("Unexpected text after an argument");
                reader.skip();
            }
            node = next(node, reader, source, arguments);
        }
        if (node == root || node.getCommand() == null) throw new CommandSyntaxException("No command matches " + input);
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    private CommandNode<S> next(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        CommandSyntaxException failure = null;
        int start = reader.getCursor();
        // Takes the first usable child that parses, in the order added, while Brigadier first
        // tries a matching literal before any argument and weighs all argument parses.
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            try {
                Object value = child.parse(reader);
                if (value != null) {
                    if (!child.isLiteral()) arguments.put(child.getName(), value);
                    return child;
                }
            } catch (CommandSyntaxException e) {
                failure = e;
            }
            reader.setCursor(start);
        }
        throw failure != null ? failure : new CommandSyntaxException("No command matches " + reader.getRemaining());
    }
}
