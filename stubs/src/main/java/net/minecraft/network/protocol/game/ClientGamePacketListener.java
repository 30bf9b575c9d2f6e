// Stand-in for Minecraft 1.20.1's ClientGamePacketListener: the client side that game packets are sent to.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
