package fr.mivadex.mbackrooms.brtimehandler.commands;

import com.mojang.brigadier.CommandDispatcher;

import fr.mivadex.mbackrooms.brtimehandler.BackroomsTimeData;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

/**
 * Reports the stored Backrooms day count and the ticks elapsed in the current day, read through
 * the BackroomsTimeData of the source's level.
 */
public class BackroomsTimeCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("getBackroomsTime")
                .executes(context -> {
                    CommandSourceStack source = context.getSource();
                    BackroomsTimeData timeData = BackroomsTimeData.get(source.m_81372_());

                    source.m_288197_(() -> Component.m_237113_("§7Backrooms days : §r" + timeData.getDaysPassed()
                            + "§7, elapsed time : §r" + timeData.getTimeElapsed()), false);
                    return 1;
                })
        );
    }
}
