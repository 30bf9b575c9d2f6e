/*
 * Drives the terminal's client screen end to end: the test places a terminal next to the player,
 * right-clicks it so the screen opens, lets the boot text play out, then types commands and reads
 * each answer back from the drawn frame. The code command is checked against the floppy disks in
 * inventory slot 35, which the test saves first and puts back in the finally block, along with the
 * replaced block and a closed screen. The last part checks which keys close the screen and that
 * the block entity's menu stays valid only while the block exists.
 */
package fr.mivadex.mbackrooms.block.be.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;

import fr.mivadex.mbackrooms.TestGame;
import fr.mivadex.mbackrooms.block.ModBlocks;
import fr.mivadex.mbackrooms.item.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class TerminalScreenTest {
    private static final Minecraft MC = Minecraft.m_91087_();

    /** One frame of the open screen: its text as drawn, word by word. */
    private static String frame() {
        // The drawn pieces are joined with no separator, so the assertions below match the prompts
        // and answers run together exactly as the pieces carry them.
        return String.join("", TestGame.screen().texts());
    }

    /** Typed characters reach the screen as the game's char callback hands them; Enter is a key press. */
    private static String type(String line) {
        // Each character goes to the open screen's char handler with no modifiers, while Enter
        // goes through the keyboard handler as a real key press does.
        for (char c : line.toCharArray()) MC.f_91080_.m_5534_(c, 0);
        MC.f_91068_.m_90893_(0L, GLFW.GLFW_KEY_ENTER, 0, GLFW.GLFW_PRESS, 0);
        return frame();
    }

    @Test
    void theTerminalBootsThenAnswersHelpEchoDateAndTheCodeQuestion() {
        ServerPlayer player = TestGame.player();
        ServerLevel level = player.m_284548_();
        BlockPos pos = player.m_20183_().m_7918_(2, 0, 0);
        Inventory inventory = player.m_150109_();
        // The stack in slot 35 is kept so it can replace the disks the test puts there later.
        ItemStack kept = inventory.m_8020_(35);
        BlockState before = level.m_8055_(pos);
        try {
            level.m_7731_(pos, ModBlocks.TERMINAL.get().m_49966_(), 3);
            BlockState state = level.m_8055_(pos);
            // The hit vector is the block's corner rather than its top face, which is enough for
            // the click to reach the block.
            state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), Direction.UP, pos, false));
            assertTrue(MC.f_91080_ instanceof TerminalScreen);
            String shown = "";
            // Drawing 100 frames lets the boot sequence finish printing before its text is
            // compared.
            for (int i = 0; i < 100; i++) shown = frame();
            assertTrue(shown.startsWith("> MBM BIOS v1.0 > CPU detected > RAM 16GB [OK] > Loading system > Terminal ready MBM-Terminal> "), shown);

            assertTrue(type("help").contains("> Commands: help >   -help   |   -code >   -lcs   |   -date "));
            assertTrue(type("echo  a  b").contains("> a  b "));
            assertTrue(type("date").contains("> " + LocalDate.now()));
            // With no disks yet, the code command only warns about the 8 it needs.
            assertTrue(type("code").contains("> Warning: You need 8 Disks. "));
            inventory.m_6836_(35, new ItemStack(ModItems.FLOPPY_DISK.get(), 8));
            shown = type("code");
            // With 8 disks the same command asks for confirmation and returns to the prompt to
            // read the answer.
            assertTrue(shown.startsWith("> Doing will consume 8 Disks > Are you sure Y/N ? > MBM-Terminal> "), shown);
            assertTrue(type("no").contains("> Command -> Stopped "));
            // Answering no must leave all 8 disks in slot 35.
            assertEquals(8, inventory.m_8020_(35).m_41613_(), "no answer, no trade");

            MC.f_91068_.m_90893_(0L, GLFW.GLFW_KEY_E, 0, GLFW.GLFW_PRESS, 0);
            assertTrue(MC.f_91080_ instanceof TerminalScreen, "the inventory key does not close it");
            MC.f_91068_.m_90893_(0L, GLFW.GLFW_KEY_ESCAPE, 0, GLFW.GLFW_PRESS, 0);
            assertNull(MC.f_91080_);
            // A menu built from the block entity at pos is valid while the terminal stands; once
            // the block is removed, the same check turns false.
            var menu = ((MenuProvider) level.m_7702_(pos)).m_7208_(1, inventory, player);
            assertTrue(menu.m_6875_(player));
            level.m_7471_(pos, false);
            assertFalse(menu.m_6875_(player), "no terminal there any more");
        } finally {
            // Slot, block and screen are restored even when an assertion fails, so later tests
            // start from the same state.
            inventory.m_6836_(35, kept);
            level.m_7731_(pos, before, 3);
            MC.m_91152_(null);
        }
    }
}
