// Stand-in for Minecraft 1.20.1's ClientboundPlayerAbilitiesPacket: the player's abilities, resent to the client.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.player.Abilities;

public record ClientboundPlayerAbilitiesPacket(Abilities abilities) implements Packet<ClientGamePacketListener> {
}
