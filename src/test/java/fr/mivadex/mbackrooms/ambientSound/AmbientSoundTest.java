/*
 * Drives the client's ambient-sound countdown by moving the player between places and ticking the
 * game. It checks that the countdown holds still outside the backrooms, counts only the local
 * player's ticks, plays one mod ambient sound when it runs out, and then draws a new wait.
 * Places.home in the finally block returns the player even when an assertion fails.
 */
package fr.mivadex.mbackrooms.ambientSound;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.event.Places;
import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import org.junit.jupiter.api.Test;

/** Ambient sounds (J21): the client plays one in the backrooms levels at random intervals, and waits outside them. */
class AmbientSoundTest {
    /**
     * Sounds now playing in the ambient category. Counting them before and after isolates the one
     * the handler starts.
     */
    private static List<SoundInstance> ambient() {
        return Minecraft.m_91087_().m_91106_().playing().stream().filter(s -> s.m_8070_() == SoundSource.AMBIENT).toList();
    }

    @Test
    void anAmbientSoundPlaysInTheBackroomsWhenTheWaitIsOver() {
        try {
            Places.home();
            int wait = AmbientSoundHandler.getTimeUntilNextSound();
            Main.tick(5);
            assertEquals(wait, AmbientSoundHandler.getTimeUntilNextSound(), "the wait is paused outside the backrooms");

            Places.send(ModLevelGetter.getLevelStairs(), 2, 1, 6);
            Main.tick();
            // An anonymous second client player whose end-phase tick event is posted by hand. Its
            // tick must leave the countdown alone.
            var other = new AbstractClientPlayer(Minecraft.m_91087_().f_91073_, new GameProfile(UUID.randomUUID(), "Other")) {
            };
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, other));
            // The value is wait - 1 because the single Main.tick after arriving in the stairs
            // level counted down once.
            assertEquals(wait - 1, AmbientSoundHandler.getTimeUntilNextSound(), "another player's tick on the client counts nothing");
            int before = ambient().size();
            // Ticks to one short of the end: wait - 1 - (wait - 2) leaves 1, so no new sound yet.
            // The next tick reaches zero and plays it.
            Main.tick(wait - 2);
            assertEquals(before, ambient().size());
            Main.tick();
            assertEquals(before + 1, ambient().size());
            String sound = ambient().get(before).m_7904_().toString();
            // Checks the sound id against the mod's six ambient_zero sounds, numbered 0 to 5.
            assertTrue(sound.matches(BackroomsMod.MODID + ":ambient_zero_[0-5]"), sound);
            int next = AmbientSoundHandler.getTimeUntilNextSound();
            assertTrue(next >= 6000 && next < 9600, "the next wait: 6000 ticks and a random part under 3600");
        } finally {
            Places.home();
        }
    }
}
