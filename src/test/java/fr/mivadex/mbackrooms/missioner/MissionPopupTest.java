/*
 * Posts a login event for a second ServerPlayer object built from the test player's data, then
 * checks the client side. A popup sound must start, and the overlay's icon, HUD text and
 * background must appear. Shifting the overlay's start time back must make the popup fade and then
 * vanish. A second login of the same player must start no new sound and show nothing.
 */
package fr.mivadex.mbackrooms.missioner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.TestGame;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** J24, J26: the first-join mission popup, sent by the server, shown and faded by the client. */
class MissionPopupTest {

    private static long popupSounds() {
        // Counts playing sounds with the mod's shaders_req location; callers compare against a
        // count taken before the event, so older sounds don't affect the check.
        return Minecraft.m_91087_().m_91106_().playing().stream().filter(s -> s.m_7904_().equals(BackroomsMod.getModResource("shaders_req"))).count();
    }

    @Test
    void aPlayerNewToTheWorldGetsTheShadersPopupOnceAndItFades() {
        ServerPlayer played = TestGame.player();
        ServerPlayer newcomer = new ServerPlayer(TestGame.server(), TestGame.server().m_129783_(), played.m_36316_());
        long sounds = popupSounds();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(newcomer));

        assertEquals(sounds + 1, popupSounds());
        assertEquals("minecraft:glowstone", ForgeRegistries.ITEMS.getKey(MissionScreenOverlay.currentIcon.m_41720_()).toString());
        GuiGraphics shown = TestGame.hud();
        assertTrue(shown.texts().contains("Shaders are recommended"), shown.texts().toString());
        assertTrue(shown.textures().contains(BackroomsMod.getModResource("textures/gui/mission/default_bg.png")));

        // Moving the start time back stands in for time passing: 5500 ms is still inside 5000
        // shown plus 1000 fading, and 5500 + 600 = 6100 is past the 6000 total.
        MissionScreenOverlay.missionStartRealTime -= 5500;
        assertTrue(TestGame.hud().texts().contains("Shaders are recommended"), "still fading out");
        MissionScreenOverlay.missionStartRealTime -= 600;
        assertFalse(TestGame.hud().texts().contains("Shaders are recommended"), "gone after 5 s shown and 1 s fading");

        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(newcomer));
        assertEquals(sounds + 1, popupSounds(), "no second popup for the same player");
        assertFalse(TestGame.hud().texts().contains("Shaders are recommended"));
    }
}
