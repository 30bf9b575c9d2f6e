/*
 * Registers a setSanity command that writes a given value into one target player's sanity
 * capability and sends it to that player's client. The command is gated by source.m_6761_(2), and
 * the value is limited to 0 through 100 when the command is parsed. After the write, a feedback
 * message names the target and the new value.
 */
package fr.mivadex.mbackrooms.sanity;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import fr.mivadex.mbackrooms.networking.PacketsHandler;
import fr.mivadex.mbackrooms.networking.SanitySyncPacket;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

public class SetSanityCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("setSanity")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .then(Commands.m_82129_("value", IntegerArgumentType.integer(0, 100))
                                        .executes(context -> {
                                            ServerPlayer target = EntityArgument.m_91474_(context, "target");
                                            int value = IntegerArgumentType.getInteger(context, "value");


                                            // Without the capability nothing is written and no
                                            // feedback is sent, yet the command still returns 1.
                                            target.getCapability(ISanity.CAPABILITY).ifPresent(sanity -> {
                                                sanity.setSanity(value);
                                                PacketsHandler.INSTANCE.send(
                                                        PacketDistributor.PLAYER.with(() -> target),
                                                        new SanitySyncPacket(value)
                                                );

                                                // The true flag also passes the feedback on beyond
                                                // the sender; the § codes switch text colors around
                                                // the player's name and value.
                                                context.getSource().m_288197_(() ->
                                                        Component.m_237113_("§7Sanity of: §r" + target.m_7755_().getString() + "§7 set to: §r" + value + "%"), true
                                                );
                                            });

                                            return 1;
                                        })
                                )
                        )
        );
    }
}
