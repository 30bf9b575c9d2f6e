/*
 * Registers an operator-only command that takes a time value from 0 to 24000 inclusive. It passes
 * the value to BackroomsTimeData.addTime for the source's level and echoes the amount back. Unlike
 * the days command it calls addTime, not setTime, so repeated runs accumulate instead of
 * overwriting.
 */
package fr.mivadex.mbackrooms.brtimehandler.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import fr.mivadex.mbackrooms.brtimehandler.BackroomsTimeData;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class addTimeCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("addBackroomsElapsedTime")
                .requires(source -> source.m_6761_(2)) // Permission level 2 (for operators)
                .then(Commands.m_82129_("time", IntegerArgumentType.integer(0, 24000))
                        .executes(context -> {
                            // The integer(0, 24000) bounds are checked when the command is parsed,
                            // so an input of 30000 fails there and never reaches this lambda.
                            int time = IntegerArgumentType.getInteger(context, "time");
                            CommandSourceStack source = context.getSource();
                            Level level = source.m_81372_();
                            BackroomsTimeData timeData = BackroomsTimeData.get(level);

                            // Add new time
                            timeData.addTime(time, level);

                            // Send feedback to the player
                            source.m_288197_(() -> Component.m_237113_("§7Backrooms elapsed time added : §r" + time), true);
                            // Returning 1 reports one success to Brigadier.
                            return 1;
                        })
                )
        );
    }
}
