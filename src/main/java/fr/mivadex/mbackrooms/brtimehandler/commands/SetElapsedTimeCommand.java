/*
 * Registers an operator-only command that takes a whole number of days and passes it to
 * BackroomsTimeData.setTime for the command source's level. It then echoes the value back to the
 * source. All the work happens inside the executes lambda each time the command runs, and nothing
 * is kept between runs.
 */
package fr.mivadex.mbackrooms.brtimehandler.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import fr.mivadex.mbackrooms.brtimehandler.BackroomsTimeData;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class SetElapsedTimeCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("setBackroomsDays")
                .requires(source -> source.m_6761_(2)) // Permission level 2 (for operators)
                .then(Commands.m_82129_("days", IntegerArgumentType.integer(0))
                        .executes(context -> {
                            // The integer(0) bound makes Brigadier reject negative input before
                            // this lambda runs, so days is always 0 or more here; an input of -3
                            // never reaches this line.
                            int days = IntegerArgumentType.getInteger(context, "days");
                            CommandSourceStack source = context.getSource();
                            Level level = source.m_81372_();
                            // The time data is fetched again on every run from the source's level
                            // instead of being held in a field.
                            BackroomsTimeData timeData = BackroomsTimeData.get(level);

                            // Set the Backrooms elapsed days
                            timeData.setTime(days, level);

                            // Send feedback to the player
                            source.m_288197_(() -> Component.m_237113_("§7Backrooms days set to : §r" + days), true);
                            // A return value of 1 reports a single success back to Brigadier.
                            return 1;
                        })
                )
        );
    }
}
