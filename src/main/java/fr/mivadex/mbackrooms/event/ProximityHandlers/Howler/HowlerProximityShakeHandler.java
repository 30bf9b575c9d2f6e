/*
 * For each Howler inside the player's bounding box grown by 20 blocks, shakes the player's camera
 * for 20 with an intensity that fades with distance.
 */
package fr.mivadex.mbackrooms.event.ProximityHandlers.Howler;

import fr.mivadex.mbackrooms.config.BackroomsConfig;
import fr.mivadex.mbackrooms.effect.handler.CameraShakeHandler;
import fr.mivadex.mbackrooms.entity.custom.HowlerEntity;

import net.minecraft.world.entity.player.Player;

public class HowlerProximityShakeHandler {

    public static void checkHowlerProximity(Player player) {
        for (HowlerEntity howler : player.m_9236_().m_45976_(HowlerEntity.class,
                player.m_20191_().m_82400_(20.0))) {
            double distance = howler.m_20270_(player);
            Double minHowlerShakeIntensity = BackroomsConfig.MIN_HOWLER_SHAKE_INTENSITY.get();
            Double maxHowlerShakeIntensity = BackroomsConfig.MAX_HOWLER_SHAKE_INTENSITY.get();
            // Shake weakens with distance, clamped between the configured bounds
            float shakeIntensity = (float) Math.min(maxHowlerShakeIntensity, Math.max(minHowlerShakeIntensity, maxHowlerShakeIntensity - distance / 20.0));
            CameraShakeHandler.execute(player, 20, shakeIntensity);
        }
    }
}
