/*
 * Adds a nextSound command that reads the remaining ticks from AmbientSoundHandler and sends them
 * to whoever ran it, as a grey label followed by the number.
 */
package fr.mivadex.mbackrooms.ambientSound.commands;

import com.mojang.brigadier.CommandDispatcher;

import fr.mivadex.mbackrooms.ambientSound.AmbientSoundHandler;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

/**
 * Reports how many ticks remain before the next ambient sound may play.
 */
public class NextSoundCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("nextSound")
                .executes(context -> {
                    // Read each time the command runs, not when it is registered, so every call
                    // shows the current count.
                    int ticks = AmbientSoundHandler.getTimeUntilNextSound();
                    context.getSource().m_288197_(() -> Component.m_237113_("§7Next ambient sound in : §r" + ticks + " ticks"), false);
                    // Returns 1 as the success count.
                    return 1;
                })
        );
    }
}
