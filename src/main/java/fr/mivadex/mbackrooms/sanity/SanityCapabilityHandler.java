package fr.mivadex.mbackrooms.sanity;

import fr.mivadex.mbackrooms.BackroomsMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mbackrooms")
public class SanityCapabilityHandler {

    private static final ResourceLocation SANITY_KEY = BackroomsMod.getModResource("sanity");

    /**
     * Every player gets its own provider, on both sides, so the client player can hold the value
     * SanitySyncPacket sends.
     */
    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player) {
            event.addCapability(SANITY_KEY, new SanityCapability.Provider());
        }
    }
}
