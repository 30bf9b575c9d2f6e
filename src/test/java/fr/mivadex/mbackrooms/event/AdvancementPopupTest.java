/*
 * Posts the advancement event for the player three times around granting every criterion of the
 * escape advancement, and reads the mission overlay's static fields and the client's playing
 * sounds after each post. Only the post after the grant shows the popup, with its title, icon,
 * 8500 duration and one more escaping sound. The overlay title is cleared before each post, so a
 * null afterwards means nothing was shown.
 */
package fr.mivadex.mbackrooms.event;

import static org.junit.jupiter.api.Assertions.*;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.TestGame;
import fr.mivadex.mbackrooms.block.ModBlocks;
import fr.mivadex.mbackrooms.missioner.MissionScreenOverlay;

import net.minecraft.advancements.Advancement;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AdvancementEvent;

import org.junit.jupiter.api.Test;

/** Advancement popups (J25): earning an mbackrooms advancement shows its mission popup once. */
class AdvancementPopupTest {
    /**
     * Counts the client sounds now playing whose location is the mod's escaping sound; only the
     * change from before to after is asserted, so sounds already playing do not matter.
     */
    private static long escapingSounds() {
        return Minecraft.m_91087_().m_91106_().playing().stream().filter(s -> s.m_7904_().equals(BackroomsMod.getModResource("escaping"))).count();
    }

    @Test
    void earningTheAdvancementShowsItsPopupOnce() {
        ServerPlayer player = TestGame.player();
        Advancement escape = TestGame.server().m_129889_().m_136041_(BackroomsMod.getModResource("backrooms/levelpools/finnaly_you_did_it"));
        MissionScreenOverlay.currentTitle = null;
        MinecraftForge.EVENT_BUS.post(new AdvancementEvent(player, escape));
        assertNull(MissionScreenOverlay.currentTitle, "not earned yet");

        long escaping = escapingSounds();
        escape.getCriteria().forEach(criterion -> player.m_8960_().m_135996_(escape).grantProgress(criterion));
        MinecraftForge.EVENT_BUS.post(new AdvancementEvent(player, escape));
        assertEquals("Finally, you did it!", MissionScreenOverlay.currentTitle);
        assertEquals(ModBlocks.OVER_WORLD_TELEPORTER.get().m_5456_(), MissionScreenOverlay.currentIcon.m_41720_());
        assertEquals(8500, MissionScreenOverlay.showDuration);
        assertEquals(escaping + 1, escapingSounds(), "with the escaping sound");

        MissionScreenOverlay.currentTitle = null;
        MinecraftForge.EVENT_BUS.post(new AdvancementEvent(player, escape));
        assertNull(MissionScreenOverlay.currentTitle, "shown once");
    }
}
