/*
 * Carries a jumpscare request made of an image location, a sound location, a tinnitus flag and a
 * duration, and on arrival starts the jumpscare overlay with those four values. encode and decode
 * must keep the same field order: two locations, then the boolean, then the int. Changing one side
 * alone misreads every later field.
 */
package fr.mivadex.mbackrooms.networking;

import fr.mivadex.mbackrooms.client.jumpscare.JumpscareScreenOverlay;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

public class JumpScarePacket {
    private final ResourceLocation imageLocation;
    private final ResourceLocation soundLocation;
    private final boolean playTinitus;

    private final int duration;

    public JumpScarePacket(ResourceLocation imageLocation, ResourceLocation soundLocation, Boolean playTinitus, int duration){
        this.imageLocation = imageLocation;
        this.soundLocation = soundLocation;
        this.playTinitus = playTinitus;
        this.duration = duration;
    }

    public static void encode(JumpScarePacket msg, FriendlyByteBuf buf){
        buf.m_130085_(msg.imageLocation);
        buf.m_130085_(msg.soundLocation);
        buf.writeBoolean(msg.playTinitus);
        buf.writeInt(msg.duration);
    }

    public static JumpScarePacket decode(FriendlyByteBuf buf){
        return new JumpScarePacket(buf.m_130281_(), buf.m_130281_(), buf.readBoolean(), buf.readInt());
    }

    public static void handle(JumpScarePacket msg, Supplier<NetworkEvent.Context> ctx){
        // The overlay is started inside enqueueWork so it runs on the game's main thread rather
        // than the network thread that delivered the packet.
        ctx.get().enqueueWork(() -> {
            JumpscareScreenOverlay.startJumpscare(msg.imageLocation, msg.soundLocation, msg.playTinitus, msg.duration);
        });
        ctx.get().setPacketHandled(true);
    }
}
