// Stand-in for FML's FMLClientSetupEvent: fired on the mod bus for client-only setup.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
