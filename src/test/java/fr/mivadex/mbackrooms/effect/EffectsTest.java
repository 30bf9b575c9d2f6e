/*
 * Ticks the game with effects applied to the player and reads its health after each step. Acid
 * burn and leptospirosis each take 0.8 on a duration that is a multiple of 20, and electrified at
 * amplifier 1 takes 2. Health carries over between steps, so each expected value is the previous
 * one less that step's damage.
 */
package fr.mivadex.mbackrooms.effect;

import static org.junit.jupiter.api.Assertions.*;

import fr.mivadex.mbackrooms.TestGame;
import fr.mivadex.mbackrooms.block.Play;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.*;

/** The mod's effects on the player, ticked with the game (J46). */
class EffectsTest {
    @AfterEach
    void back() {
        Play.back();
    }

    @Test
    void acidBurnLeptospirosisAndElectrifiedHurtOnTheirTicksAndLeptospirosisShakesTheCamera() {
        Play.go(1100);
        ServerPlayer player = TestGame.player();
        player.m_7292_(new MobEffectInstance(ModEffects.ACIDBURN_EFFECT.get(), 21, 0));
        Main.tick();
        assertEquals(20, player.m_21223_(), "only on durations that are multiples of 20");
        Main.tick();
        // The first tick saw duration 21 and did nothing; the second saw 20 and took 0.8, so 20 -
        // 0.8 = 19.2.
        assertEquals(19.2f, player.m_21223_(), 1e-4);
        Main.tick(20);
        assertFalse(player.m_21023_(ModEffects.ACIDBURN_EFFECT.get()));
        player.m_7292_(new MobEffectInstance(ModEffects.LEPTOSPIROSIS.get(), 61, 0));
        Main.tick(2);
        // Duration 61 gives one harmless tick, then damage at 60: 19.2 - 0.8 = 18.4.
        assertEquals(18.4f, player.m_21223_(), 1e-4);
        ViewportEvent.ComputeCameraAngles camera = new ViewportEvent.ComputeCameraAngles(0, 0);
        MinecraftForge.EVENT_BUS.post(camera);
        assertNotEquals(0, camera.getYaw(), "the camera shakes");
        fr.mivadex.mbackrooms.effect.handler.CameraShakeHandler.execute(player, 1, 0);
        player.m_21195_(ModEffects.LEPTOSPIROSIS.get());
        Main.tick(20);
        player.m_7292_(new MobEffectInstance(ModEffects.ELECTRIFIED.get(), 40, 1));
        Play.tickUntil(21, () -> player.m_21223_() < 18);
        // The first electrified hit gives 18.4 - 2 = 16.4.
        assertEquals(16.4f, player.m_21223_(), 1e-4);
    }
}
