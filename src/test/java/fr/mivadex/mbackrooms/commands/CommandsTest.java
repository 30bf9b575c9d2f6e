/*
 * Drives the mod's console commands against one running game, then checks the lines each command
 * sends back, the state it changes and the cases it refuses. TestGame.type returns the chat
 * components a command produces, and Main.command returns the command's integer result, which is 0
 * for every refusal checked here. The player and world are shared with the rest of the suite, so
 * the sanity test puts the value back to 100, and each refusal is checked to leave the earlier
 * value in place.
 */
package fr.mivadex.mbackrooms.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.TestGame;
import fr.mivadex.mbackrooms.ambientSound.AmbientSoundHandler;
import fr.mivadex.mbackrooms.brtimehandler.BackroomsTimeData;
import fr.mivadex.mbackrooms.sanity.ISanity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

/** The commands typed at the console of the started game (J4 to J9). */
class CommandsTest {
    @Test
    void modInfoSendsTheModPageAndCommunityLinks() {
        List<Component> lines = TestGame.type("/mbackrooms");
        assertEquals(2, lines.size());
        // The link is the component at index 2 of what m_7360_ gives for the first line; its text,
        // colour, click action and target are each compared.
        Component page = lines.get(0).m_7360_().get(2);
        assertEquals("See the mod page !", page.getString());
        assertEquals(0xf16436, page.m_7383_().m_131135_().m_131265_());
        assertEquals(ClickEvent.Action.OPEN_URL, page.m_7383_().m_131182_().m_130622_());
        assertEquals("https://modpage.example/project", page.m_7383_().m_131182_().m_130623_());
        // On the second line, the first component carries the icons resource and the third holds
        // the community link.
        assertEquals(BackroomsMod.getModResource("icons"), lines.get(1).m_7360_().get(0).m_7383_().m_131192_());
        assertEquals("https://invite.example/community", lines.get(1).m_7360_().get(2).m_7383_().m_131182_().m_130623_());
    }

    @Test
    void mineVhsBroadcastsTheTextInTheMineVhsFont() {
        List<Component> lines = TestGame.type("mineVhs the lights hum");
        assertEquals("the lights hum", lines.get(0).getString());
        assertEquals(BackroomsMod.getModResource("minevhs"), lines.get(0).m_7383_().m_131192_());
    }

    @Test
    void setSanitySetsTheValueAndReachesTheClient() {
        ServerPlayer player = TestGame.player();
        // The reply must contain the new value followed by a percent sign; the capability is then
        // read from both the server player and the client's player, so the value must also have
        // reached the client.
        assertTrue(TestGame.type("setSanity Dev 42").get(0).getString().contains("set to: §r42%"));
        assertEquals(42, player.getCapability(ISanity.CAPABILITY).orElseThrow(IllegalStateException::new).getSanity());
        assertEquals(42, Minecraft.m_91087_().f_91074_.getCapability(ISanity.CAPABILITY).orElseThrow(IllegalStateException::new).getSanity());
        // Both refusals return 0, and the read just after them shows that neither one touched the
        // stored 42.
        assertEquals(0, Main.command("setSanity Dev 101"), "out of 0..100");
        assertEquals(0, Main.command("setSanity Nobody 10"), "no such player");
        assertEquals(42, player.getCapability(ISanity.CAPABILITY).orElseThrow(IllegalStateException::new).getSanity());
        // Leaves sanity at 100 for the tests that run later in the same game.
        TestGame.type("setSanity Dev 100");
    }

    @Test
    void theClockCommandsChangeAndReportTheBackroomsTime() {
        BackroomsTimeData time = BackroomsTimeData.get(TestGame.player().m_9236_());
        TestGame.type("setBackroomsDays 3");
        assertEquals(3, time.getDaysPassed());
        TestGame.type("addBackroomsElapsedTime 1000");
        // Only the part below 24000 is compared; for example, an elapsed time of 73000 would pass,
        // since 73000 % 24000 is 1000.
        assertEquals(1000, time.getTimeElapsed() % 24000);
        assertEquals("§7Backrooms days : §r" + time.getDaysPassed() + "§7, elapsed time : §r" + time.getTimeElapsed(),
                TestGame.type("getBackroomsTime").get(0).getString());
        // Saved so the rejected addition can be shown to change nothing; 24001 is one past the
        // accepted upper bound.
        long elapsed = time.getTimeElapsed();
        assertEquals(0, Main.command("addBackroomsElapsedTime 24001"), "out of 0..24000");
        assertEquals(elapsed, time.getTimeElapsed());
    }

    @Test
    void nextSoundReportsTheTicksUntilTheNextAmbientSound() {
        String line = TestGame.type("nextSound").get(0).getString();
        // The command and this read see the handler's counter within the same tick, so the
        // reported number and the expected one agree.
        assertEquals("§7Next ambient sound in : §r" + AmbientSoundHandler.getTimeUntilNextSound() + " ticks", line);
    }

    @Test
    void operatorCommandsRefuseANonOperator() {
        ServerPlayer player = TestGame.player();
        List<Component> sent = new java.util.ArrayList<>();
        // A source for the same player, built with 0 as its level, whose replies are collected
        // into sent so the refusal text can be counted.
        CommandSourceStack source = new CommandSourceStack(sent::add, player.m_284548_(), 0, TestGame.server(), player);
        int sanity = player.getCapability(ISanity.CAPABILITY).orElseThrow(IllegalStateException::new).getSanity();
        // The dispatcher returns 0 for the refused command, and the sanity read before it stays
        // unchanged.
        assertEquals(0, TestGame.server().m_129892_().m_230957_(source, "setSanity Dev 10"));
        assertEquals(sanity, player.getCapability(ISanity.CAPABILITY).orElseThrow(IllegalStateException::new).getSanity());
        assertEquals(1, sent.size(), "refused with a line");
        // Emptied first, so the chat check below sees only what the refused mineVhs would have
        // broadcast.
        Main.SENT.clear();
        assertEquals(0, TestGame.server().m_129892_().m_230957_(source, "mineVhs hi"));
        assertEquals(List.of(), TestGame.chat(), "nothing broadcast");
    }
}
