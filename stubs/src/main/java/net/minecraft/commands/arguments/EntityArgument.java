// Stand-in for Minecraft 1.20.1's EntityArgument: a player named in a command (by name, or @s).
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    /** player */
    public static EntityArgument m_91466_() {
        return new EntityArgument();
    }

    /** getPlayer */
    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        CommandSourceStack source = context.getSource();
        // Only @s and exact player names are understood here; Minecraft's EntityArgument parses
        // full selectors such as @p or @a with arguments.
        ServerPlayer player = selector.equals("@s") && source.m_81373_() instanceof ServerPlayer self
                ? self : source.m_81377_().m_6846_().m_11255_(selector);
        if (player == null) throw new CommandSyntaxException("Nobody named " + selector + " is playing");
        return player;
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        String word = reader.readUnquotedString();
        if (word.isEmpty()) throw new CommandSyntaxException("A player name is missing");
        return word;
    }
}
