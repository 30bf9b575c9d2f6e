/*
 * Carries a mission popup from the server to one player's client. sendToPlayer wraps the values in
 * a packet and sends it on PacketsHandler's channel to that player alone. encode and decode move
 * the seven fields through the buffer in one fixed order. The handler then hands the fields to
 * MissionScreenOverlay.startMission on the receiving side.
 */
package fr.mivadex.mbackrooms.missioner;

import fr.mivadex.mbackrooms.networking.PacketsHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * A mission popup for one player: a title with an item icon on a background, shown for showMs
 * and then faded out over fadeMs, with a sound when playSound is set.
 */
public class MissionPacket {
    private final String title;
    private final boolean playSound;
    private final int showMs;
    private final int fadeMs;
    private final String background;
    private final String itemId;
    private final ResourceLocation sound;

    public MissionPacket(String title, boolean playSound, int showMs, int fadeMs, String background, String itemId, ResourceLocation sound) {
        this.title = title;
        this.playSound = playSound;
        this.showMs = showMs;
        this.fadeMs = fadeMs;
        this.background = background;
        this.itemId = itemId;
        this.sound = sound;
    }

    /**
     * Each call builds a new packet, and the PLAYER target reaches only the given player.
     */
    public static void sendToPlayer(ServerPlayer player, String title, boolean playSound, int showMs, int fadeMs, String background, String itemId, ResourceLocation sound) {
        PacketsHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                new MissionPacket(title, playSound, showMs, fadeMs, background, itemId, sound));
    }

    /**
     * The write order is title, playSound, showMs, fadeMs, background, itemId, sound, and decode
     * must read in that same order.
     */
    public static void encode(MissionPacket msg, FriendlyByteBuf buf) {
        buf.m_130070_(msg.title);
        buf.writeBoolean(msg.playSound);
        buf.writeInt(msg.showMs);
        buf.writeInt(msg.fadeMs);
        buf.m_130070_(msg.background);
        buf.m_130070_(msg.itemId);
        buf.m_130085_(msg.sound);
    }

    /**
     * Java evaluates arguments left to right, so each read fills the constructor parameter in
     * encode's order; swapping one side shifts every later field.
     */
    public static MissionPacket decode(FriendlyByteBuf buf) {
        return new MissionPacket(buf.m_130277_(), buf.readBoolean(), buf.readInt(), buf.readInt(), buf.m_130277_(), buf.m_130277_(), buf.m_130281_());
    }

    public static class MissionPacketHandler {
        public static void handle(MissionPacket msg, Supplier<NetworkEvent.Context> ctx) {
            // The popup is started from the queued work rather than the network thread.
            ctx.get().enqueueWork(() -> MissionScreenOverlay.startMission(msg.title, msg.playSound, msg.showMs, msg.fadeMs, msg.background, msg.itemId, msg.sound));
            // Marks the packet as dealt with once the popup's start is queued.
            ctx.get().setPacketHandled(true);
        }
    }
}
