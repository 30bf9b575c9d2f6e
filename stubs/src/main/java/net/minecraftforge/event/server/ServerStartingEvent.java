// Stand-in for Forge's ServerStartingEvent: posted once while the server starts, before players join.
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.Event;

public class ServerStartingEvent extends Event {
}
