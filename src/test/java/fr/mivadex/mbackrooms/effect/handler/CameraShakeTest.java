package fr.mivadex.mbackrooms.effect.handler;

import static org.junit.jupiter.api.Assertions.*;

import fr.mivadex.mbackrooms.config.BackroomsConfig;
import fr.mivadex.mbackrooms.entity.ModEntities;
import fr.mivadex.mbackrooms.entity.custom.HowlerEntity;
import fr.mivadex.mbackrooms.event.Places;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

/** Camera shake started on the client (J46): a Howler near the local player shakes its camera, weaker with distance, for 20 ticks. */
class CameraShakeTest {
    /** How far one frame's camera turns from yaw 10, pitch 20, as the renderer asks for the angles. */
    private static float[] shakeOfAFrame() {
        ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(10, 20);
        MinecraftForge.EVENT_BUS.post(angles);
        return new float[] {angles.getYaw() - 10, angles.getPitch() - 20};
    }

    @Test
    void aHowlerNearTheLocalPlayerShakesItsCameraWhileItIsNear() {
        ServerPlayer player = Places.home();
        HowlerEntity howler = ModEntities.HOWLER.get().m_20615_(player.m_9236_());
        try {
            howler.m_7678_(player.m_20185_() + 10, player.m_20186_(), player.m_20189_(), 0, 0);
            player.m_9236_().m_7967_(howler);
            Main.tick();
            float[] shake = shakeOfAFrame();
            // About 10 blocks away: intensity 1 - 10 / 20, so each angle turns by at most half of it.
            assertTrue(shake[0] != 0 && Math.abs(shake[0]) <= 0.28F && Math.abs(shake[1]) <= 0.28F, shake[0] + ", " + shake[1]);
            howler.m_6021_(player.m_20185_() + 40, player.m_20186_(), player.m_20189_());
            Main.tick(20);
            assertArrayEquals(new float[] {0, 0}, shakeOfAFrame(), "over 20 ticks after the Howler left");
            BackroomsConfig.ENABLE_HOWLER_SHAKING_EFFECT.set(false);
            howler.m_6021_(player.m_20185_() + 10, player.m_20186_(), player.m_20189_());
            Main.tick();
            assertArrayEquals(new float[] {0, 0}, shakeOfAFrame(), "none when the config turns it off");
        } finally {
            BackroomsConfig.ENABLE_HOWLER_SHAKING_EFFECT.set(true);
            howler.m_146870_();
            Places.home();
        }
    }
}
