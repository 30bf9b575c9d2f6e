/*
 * Registers the mod's commands when Forge fires RegisterCommandsEvent, passing the event's
 * dispatcher to each command class's static register method in turn. MineVhsCommand and
 * ModInfoCommand add the mineVhs and mbackrooms literals.
 */
package fr.mivadex.mbackrooms.commands;

import fr.mivadex.mbackrooms.ambientSound.commands.NextSoundCommand;
import fr.mivadex.mbackrooms.brtimehandler.commands.BackroomsTimeCommand;
import fr.mivadex.mbackrooms.brtimehandler.commands.SetElapsedTimeCommand;
import fr.mivadex.mbackrooms.brtimehandler.commands.addTimeCommand;
import fr.mivadex.mbackrooms.sanity.SetSanityCommand;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Gives no bus or dist arguments, so the Forge defaults apply to this subscriber.
 */
@Mod.EventBusSubscriber
public class CommandRegistry {
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        BackroomsTimeCommand.register(event.getDispatcher());
        addTimeCommand.register(event.getDispatcher());
        SetElapsedTimeCommand.register(event.getDispatcher());
        NextSoundCommand.register(event.getDispatcher());
        ModInfoCommand.register(event.getDispatcher());
        SetSanityCommand.register(event.getDispatcher());
        MineVhsCommand.register(event.getDispatcher());
    }
}
