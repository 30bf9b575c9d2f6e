/*
 * Sends the mod's packets through the started game and checks what each one does on the other
 * side. The terminal request trades floppy disks for a code paper on the server, and the jumpscare
 * packet draws an image and plays sounds on the client. Every packet is handled within the send
 * call or the ticks that follow it, so assertions can come right after. The copy and put helpers
 * snapshot the inventory before the test and write it back in the finally block.
 */
package fr.mivadex.mbackrooms.networking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.TestGame;
import fr.mivadex.mbackrooms.config.BackroomsConfig;
import fr.mivadex.mbackrooms.item.ModItems;
import fr.mivadex.mbackrooms.sound.ModSounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

/** Packets between the client and the server of the started game (J37, J52, J53). */
class NetworkingTest {

    /**
     * Returns one entry per slot, in slot order, with each stack passed through m_41777_, so put
     * can write the list straight back.
     */
    private static List<ItemStack> copy(Inventory inventory) {
        List<ItemStack> kept = new ArrayList<>();
        for (int i = 0; i < inventory.m_6643_(); i++) kept.add(inventory.m_8020_(i).m_41777_());
        return kept;
    }

    /**
     * Fills slots in order from the list; slots past its end get the empty stack. For example, the
     * three-entry list in the trade test fills slots 0..2 and empties every other slot.
     */
    private static void put(Inventory inventory, List<ItemStack> stacks) {
        for (int i = 0; i < inventory.m_6643_(); i++) inventory.m_6836_(i, i < stacks.size() ? stacks.get(i) : ItemStack.f_41583_);
    }

    @Test
    void theTerminalTradesEightFloppyDisksForACodePaper() {
        Inventory inventory = TestGame.player().m_150109_();
        List<ItemStack> kept = copy(inventory);
        try {
            // 5 disks in slot 0, an empty slot 1 and 6 in slot 2 make 11. A request of 8 takes 5
            // from slot 0 and 3 from slot 2, leaving 3, and the paper then lands in the emptied
            // slot 0.
            put(inventory, List.of(new ItemStack(ModItems.FLOPPY_DISK.get(), 5), ItemStack.f_41583_, new ItemStack(ModItems.FLOPPY_DISK.get(), 6)));
            PacketsHandler.INSTANCE.sendToServer(new RequestGivePaperWithSeedPacket(8));
            assertEquals(3, inventory.m_18947_(ModItems.FLOPPY_DISK.get()), "8 disks taken across two stacks");
            assertEquals(1, inventory.m_18947_(ModItems.PAPER_CODE.get()));
            ItemStack paper = inventory.m_8020_(0);
            assertEquals(ModItems.PAPER_CODE.get(), paper.m_41720_());
            // The paper carries a non-empty "Code" string in its tag.
            assertFalse(paper.m_41783_().m_128461_("Code").isEmpty());

            // Cleared so that the refusal is the first packet recorded.
            Main.SENT.clear();
            // The argument 1 is below 8 while only 3 disks remain. The asserts below show the cost
            // stays 8, so nothing changes and a refusal is sent.
            PacketsHandler.INSTANCE.sendToServer(new RequestGivePaperWithSeedPacket(1));
            assertEquals(3, inventory.m_18947_(ModItems.FLOPPY_DISK.get()), "asking for fewer still needs 8: nothing taken");
            assertEquals(1, inventory.m_18947_(ModItems.PAPER_CODE.get()));
            ClientboundSystemChatPacket refusal = (ClientboundSystemChatPacket) Main.SENT.get(0);
            // overlay() being true means the refusal goes to the action bar and not to the chat
            // log.
            assertTrue(refusal.overlay() && refusal.content().getString().endsWith(" §cI need 8 disks to do that..."));
        } finally {
            put(inventory, kept);
        }
    }

    @Test
    void theJumpscarePacketShowsItsImageWithItsSoundsUntilItEnds() {
        ServerPlayer player = TestGame.player();
        ResourceLocation image = BackroomsMod.getModResource("textures/jumpscare/howler_jumpscare.png");
        ResourceLocation inverted = BackroomsMod.getModResource("textures/jumpscare/howler_jumpscare_inverted.png");
        boolean flash = BackroomsConfig.FLASH_ENABLED.get();
        try {
            // With flashes off, only the plain image is expected; the inverted one is tested
            // later.
            BackroomsConfig.FLASH_ENABLED.set(false);
            // The packet lasts 20 ticks; its boolean is true here and false in the second packet.
            PacketsHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new JumpScarePacket(image, ModSounds.HOWLER_SCREAMER_GLITCH.getId(), true, 20));
            var sounds = Minecraft.m_91087_().m_91106_().playing().stream().map(s -> s.m_7904_()).toList();
            assertTrue(sounds.contains(ModSounds.HOWLER_SCREAMER_GLITCH.getId()) && sounds.contains(ModSounds.TINNITUS.getId()), sounds.toString());
            assertTrue(TestGame.hud().textures().contains(image));
            // 15 of the 20 ticks have passed, so the image is still drawn.
            Main.tick(15);
            assertTrue(TestGame.hud().textures().contains(image), "fading out over the last 10 ticks");
            BackroomsConfig.JUMPSCARE_ENABLED.set(false);
            // Turning jumpscares off hides the image at once, without any tick passing.
            assertFalse(TestGame.hud().textures().contains(image), "not shown when jumpscares are off");
            BackroomsConfig.JUMPSCARE_ENABLED.set(true);
            // 15 + 6 = 21 ticks, one past the 20-tick length.
            Main.tick(6);
            assertFalse(TestGame.hud().textures().contains(image), "gone after its 20 ticks");

            BackroomsConfig.FLASH_ENABLED.set(true);
            PacketsHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new JumpScarePacket(image, ModSounds.HOWLER_SCREAMER_GLITCH.getId(), false, 20));
            boolean[] seen = new boolean[2];
            // No ticks run in this loop, so both images must show up as real time passes. It stops
            // as soon as both have been seen, or after 200 polls about 1 ms apart.
            for (int i = 0; i < 200 && !(seen[0] && seen[1]); i++) {
                List<ResourceLocation> drawn = TestGame.hud().textures();
                seen[0] |= drawn.contains(image);
                seen[1] |= drawn.contains(inverted);
                Thread.sleep(1);
            }
            assertTrue(seen[0] && seen[1], "with flashes the image alternates with its inverted one");
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        } finally {
            BackroomsConfig.JUMPSCARE_ENABLED.set(true);
            BackroomsConfig.FLASH_ENABLED.set(flash);
            // 21 ticks outlast the 20-tick second scare, so it is over before the next test.
            Main.tick(21);
        }
    }
}
