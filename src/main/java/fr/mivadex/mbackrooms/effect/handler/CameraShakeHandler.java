package fr.mivadex.mbackrooms.effect.handler;

import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mbackrooms", value = Dist.CLIENT)
public class CameraShakeHandler {

    private static final Random RANDOM = new Random();

    /**
     * Remaining ticks and intensity per player UUID. Both logical sides write here and the client
     * reads its own player's entry, so a shake started on the integrated server reaches it.
     */
    private static final Map<UUID, float[]> SHAKES = new ConcurrentHashMap<>();

    /**
     * A new call replaces the player's current shake, so the last call of a tick sets its length
     * and strength.
     */
    public static void execute(Player player, int ticks, float intensity) {
        SHAKES.put(player.m_20148_(), new float[]{ticks, intensity});
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            SHAKES.values().removeIf(shake -> --shake[0] <= 0);
        }
    }

    /**
     * Each frame moves yaw and pitch by a random offset of up to half the intensity, in degrees.
     */
    @SubscribeEvent
    public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        // The local player is read in place, never stored as a Player, so a dedicated server that
        // loads this class for execute never has to resolve the client player class.
        if (Minecraft.m_91087_().f_91074_ == null) return;
        float[] shake = SHAKES.get(Minecraft.m_91087_().f_91074_.m_20148_());
        if (shake == null) return;

        event.setYaw(event.getYaw() + (RANDOM.nextFloat() - 0.5F) * shake[1]);
        event.setPitch(event.getPitch() + (RANDOM.nextFloat() - 0.5F) * shake[1]);
    }
}
