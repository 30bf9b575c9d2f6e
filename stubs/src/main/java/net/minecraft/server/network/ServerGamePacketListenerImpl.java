// Stand-in for Minecraft 1.20.1's ServerGamePacketListenerImpl: a server player's connection; what it sends goes to the client the host plugs in.
package net.minecraft.server.network;

import java.util.function.Consumer;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;
    /** Host plumbing: receives every packet sent to this player (the integrated client). */
    public Consumer<Packet<?>> client = packet -> {
    };

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    /** send */
    public void m_9829_(Packet<?> packet) {
        client.accept(packet);
    }

    /** teleport */
    public void m_9774_(double x, double y, double z, float yRot, float xRot) {
        player.m_7678_(x, y, z, yRot, xRot);
    }
}
