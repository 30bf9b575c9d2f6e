/*
 * Adds /mineVhs <message>, restricted to sources at permission level 2. It takes the rest of the
 * input as text, styles it with the mod's "minevhs" font and broadcasts it through the server's
 * player list.
 */
package fr.mivadex.mbackrooms.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import fr.mivadex.mbackrooms.BackroomsMod;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

public class MineVhsCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("mineVhs")
                        .requires(source -> source.m_6761_(2)) // Permission level 2 (for operators)
                        .then(Commands.m_82129_("message", StringArgumentType.greedyString())
                                .executes(context -> {

                                    // greedyString takes the rest of the input, spaces included;
                                    // an empty message does not match this argument node.
                                    String message = StringArgumentType.getString(context, "message");

                                    // Broadcast the message rendered in the mod's "minevhs" font
                                    Component textComponent = Component.m_237113_(message)
                                            .m_130948_(Style.f_131099_.m_131150_(BackroomsMod.getModResource("minevhs")));

                                    // Only the font is set on the style; everything else comes
                                    // from the empty base style.
                                    context.getSource().m_81377_().m_6846_().m_240416_(textComponent, false);

                                    // A return of 1 reports one success to Brigadier.
                                    return 1;
                                })
                        )
        );
    }
}
