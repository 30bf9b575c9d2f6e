/*
 * Sends one int sanity value to the client, where handle stores it in the local player's sanity
 * capability. The buffer constructor reads back the single int that encode writes.
 */
package fr.mivadex.mbackrooms.networking;

import fr.mivadex.mbackrooms.sanity.ISanity;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SanitySyncPacket {
    private final int sanity;

    public SanitySyncPacket(int sanity) {
        this.sanity = sanity;
    }

    public SanitySyncPacket(FriendlyByteBuf buf) {
        this.sanity = buf.readInt();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(this.sanity);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> {
            // With no local player, or a player without the capability, the value is dropped
            // rather than kept for later.
            if (Minecraft.m_91087_().f_91074_ != null) {
                Minecraft.m_91087_().f_91074_.getCapability(ISanity.CAPABILITY)
                        .ifPresent(capability -> capability.setSanity(this.sanity));
            }
        });
        return true;
    }
}
