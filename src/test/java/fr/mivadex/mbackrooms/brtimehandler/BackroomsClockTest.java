/*
 * Checks the backrooms clock that BackroomsTimeData keeps for level zero: the test sends the
 * player there, confirms one server tick adds one to the elapsed time, then uses the
 * setBackroomsDays and addBackroomsElapsedTime commands to jump to day boundaries and lamp events.
 * A zero lamp placed at LAMP shows the blinking and blackout states on days 2 and 5, and a
 * calendar in the inventory decides whether a day title is sent. The finally block puts back the
 * block, removes every calendar and restores the saved day count and elapsed time.
 */
package fr.mivadex.mbackrooms.brtimehandler;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import fr.mivadex.mbackrooms.block.ModBlocks;
import fr.mivadex.mbackrooms.block.custom.ZeroLampBlock;
import fr.mivadex.mbackrooms.event.Places;
import fr.mivadex.mbackrooms.item.ModItems;
import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

/** The backrooms clock (J20): days pass while players are in the backrooms; titles and lamp events on the listed days. */
class BackroomsClockTest {
    private static final BlockPos LAMP = new BlockPos(6, 4, 6);

    /** The titles the player was sent during one tick. */
    private static List<String> titlesOfOneTick() {
        // Clearing the sent-packet log first means only packets from this one tick are inspected.
        Main.SENT.clear();
        Main.tick();
        return Main.SENT.stream().filter(p -> p instanceof ClientboundSetTitleTextPacket).map(p -> ((ClientboundSetTitleTextPacket) p).text().getString()).toList();
    }

    @Test
    void theClockCountsDaysInTheBackroomsAndActsOnTheLevelZeroLamps() {
        ServerPlayer player = Places.send(ModLevelGetter.getLevelZero(), 4.5, 1, 4.5);
        ServerLevel zero = player.m_284548_();
        BackroomsTimeData time = BackroomsTimeData.get(zero);
        int days = time.getDaysPassed();
        long elapsed = time.getTimeElapsed();
        Main.tick();
        assertEquals(elapsed + 1, time.getTimeElapsed(), "one tick of the clock a server tick, with one level occupied");
        BlockState old = zero.m_8055_(LAMP);
        zero.m_7731_(LAMP, ModBlocks.ZERO_LAMP.get().m_49966_(), 3);
        try {
            Main.command("setBackroomsDays 0");
            // 23999 plus the tick below makes 24000, which the assertion after shows as one full
            // day: day 0 becomes day 1.
            Main.command("addBackroomsElapsedTime 23999");
            assertEquals(List.of(), titlesOfOneTick(), "no title without a calendar");
            assertEquals(1, time.getDaysPassed());
            player.m_150109_().m_36054_(new ItemStack(ModItems.CALENDAR.get()));
            Main.command("setBackroomsDays 3");
            Main.command("addBackroomsElapsedTime 23999");
            // With a calendar held, crossing from day 3 sends the title for day 4.
            assertEquals(List.of("§7--§r Day 4 §7--§r"), titlesOfOneTick());

            Main.command("setBackroomsDays 2");
            Main.tick();
            assertTrue(zero.m_8055_(LAMP).m_61143_(ZeroLampBlock.BLINKING), "day 2: the lamps blink");
            // Adding 300 ticks by command ends the blinking without a further tick, as the
            // assertions right after show.
            Main.command("addBackroomsElapsedTime 300");
            assertFalse(zero.m_8055_(LAMP).m_61143_(ZeroLampBlock.BLINKING));
            assertTrue(zero.m_8055_(LAMP).m_61143_(ZeroLampBlock.LIT), "steady again after 300 ticks");
            Main.command("setBackroomsDays 5");
            Main.tick();
            assertFalse(zero.m_8055_(LAMP).m_61143_(ZeroLampBlock.LIT), "day 5: blackout");
            // 4999 here plus the tick after setting day 5 makes the 5000 ticks of blackout.
            Main.command("addBackroomsElapsedTime 4999");
            assertTrue(zero.m_8055_(LAMP).m_61143_(ZeroLampBlock.LIT), "light back after 5000 ticks");

            Places.home();
            long now = time.getTimeElapsed();
            // The player was sent home first, so five ticks with level zero empty must leave the
            // elapsed time unchanged.
            Main.tick(5);
            assertEquals(now, time.getTimeElapsed(), "the clock stands still while nobody is in the backrooms");
        } finally {
            zero.m_7731_(LAMP, old, 3);
            Inventory inventory = Places.home().m_150109_();
            for (int slot = 0; slot < inventory.m_6643_(); slot++) {
                if (inventory.m_8020_(slot).m_41720_() == ModItems.CALENDAR.get()) inventory.m_6836_(slot, ItemStack.f_41583_);
            }
            // Puts the clock back so other tests see the day count and elapsed time it had before
            // this one.
            time.setTime(days, zero);
            time.addTime(elapsed, zero);
        }
    }
}
