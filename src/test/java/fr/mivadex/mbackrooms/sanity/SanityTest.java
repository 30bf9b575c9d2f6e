/*
 * Tests the sanity value kept in a player capability as it changes in the pools level. It checks
 * the slow drain, the cost of a hurt and the gain from food, the effects below the thresholds and
 * the full hazmat set that protects it. Leaving the backrooms restores it. After each change on
 * the server it also reads the client player's copy, to check that the value reaches the client.
 * The inventory is snapshotted first, and the finally block returns the player home with items,
 * effects and sanity restored.
 */
package fr.mivadex.mbackrooms.sanity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.mivadex.mbackrooms.TestGame;
import fr.mivadex.mbackrooms.item.ModItems;
import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.ForgeHooksClient;
import fr.mivadex.mbackrooms.BackroomsMod;
import org.junit.jupiter.api.Test;

/** J19: sanity in the backrooms, through the player's ticks, hurts and meals. */
class SanityTest {
    private static int sanity(Player player) {
        // Throws IllegalStateException if the player has no sanity capability.
        return player.getCapability(ISanity.CAPABILITY).orElseThrow(IllegalStateException::new).getSanity();
    }

    private static int clientSanity() {
        // Reads the client-side player, so a match with the server value shows the value was
        // synced.
        return sanity(Minecraft.m_91087_().f_91074_);
    }

    @Test
    void sanityDrainsInTheBackroomsUnlessHazmatIsWornAndFoodAndLeavingRestoreIt() {
        ServerPlayer player = TestGame.player();
        ServerLevel home = player.m_284548_();
        Vec3 back = player.m_20182_();
        var inventory = player.m_150109_();
        List<ItemStack> kept = new ArrayList<>();
        for (int i = 0; i < inventory.m_6643_(); i++) kept.add(inventory.m_8020_(i).m_41777_());
        ISanity value = player.getCapability(ISanity.CAPABILITY).orElseThrow(IllegalStateException::new);
        try {
            // Starting from 100 makes each later value easy to derive.
            value.setSanity(100);
            // Sends the player into the pools level at 6000.5, 200, 6000.5 so the drain applies.
            player.m_8999_(TestGame.server().m_129880_(ModLevelGetter.getLevelPools()), 6000.5, 200, 6000.5, 0, 0);
            Main.tick(100);
            // 100 ticks at one point per 100 ticks: 100 - 1 = 99.
            assertEquals(99, sanity(player), "one point per 100 ticks at the default interval");
            assertEquals(99, clientSanity());

            // 99 - 5 = 94.
            player.m_6469_(player.m_269291_().inWall(), 1.0F);
            assertEquals(94, sanity(player), "a hurt costs 5");

            MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(Items.f_41905_)));
            assertEquals(94, sanity(player), "what is not food restores nothing");
            MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(ModItems.FOOD_CAN.get())));
            // 94 + 30 = 124, capped to 100.
            assertEquals(100, sanity(player), "a food can gives 30, capped at 100");
            value.setSanity(10);
            // 10 → 60, so almond water gives 50.
            MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(ModItems.ALMOND_WATER.get())));
            assertEquals(60, sanity(player));
            assertEquals(60, clientSanity());

            value.setSanity(24);
            // One tick is enough for the effects to follow the new value.
            Main.tick();
            assertTrue(player.m_21023_(MobEffects.f_216964_) && player.m_21023_(MobEffects.f_19597_), "darkness and slowness below 25");
            value.setSanity(19);
            Main.tick();
            assertTrue(player.m_21023_(MobEffects.f_19604_) && player.m_21023_(MobEffects.f_216964_), "nausea as well below 20");
            value.setSanity(25);
            Main.tick();
            // At 25 the darkness is gone, so the threshold is strict: below 25 and not at 25.
            assertFalse(player.m_21023_(MobEffects.f_216964_));
            assertTrue(inventoryTextures().contains(BackroomsMod.getModResource("textures/gui/sanity.png")), "shown in the inventory");

            // Slots 36..39 are the player inventory's armour slots: boots, leggings, chestplate,
            // helmet.
            inventory.m_6836_(36, new ItemStack(ModItems.HAZMAT_BOOTS.get()));
            inventory.m_6836_(37, new ItemStack(ModItems.HAZMAT_LEGGINGS.get()));
            inventory.m_6836_(38, new ItemStack(ModItems.HAZMAT_CHESTPLATE.get()));
            inventory.m_6836_(39, new ItemStack(ModItems.REINFORCED_HAZMAT_HELMET.get()));
            Main.tick();
            // The value jumps from 25 to 100 within a single tick.
            assertEquals(100, sanity(player), "a full hazmat set brings sanity back to 100");
            assertEquals(100, clientSanity());
            assertFalse(player.m_21023_(MobEffects.f_19597_));
            Main.tick(100);
            assertEquals(100, sanity(player), "no drain in a full set");
            assertTrue(inventoryTextures().contains(BackroomsMod.getModResource("textures/gui/protected_sanity.png")));

            // Taking the helmet out breaks the set, so the restore to 100 can only come from
            // leaving.
            inventory.m_6836_(39, ItemStack.f_41583_);
            value.setSanity(40);
            player.m_8999_(home, back.f_82479_, back.f_82480_, back.f_82481_, 0, 0);
            Main.tick();
            assertEquals(100, sanity(player), "leaving the backrooms restores sanity");
            assertEquals(100, clientSanity());
        } finally {
            // Runs even after a failure, so the player never stays in the pools level for the next
            // test.
            player.m_8999_(home, back.f_82479_, back.f_82480_, back.f_82481_, 0, 0);
            for (int i = 0; i < kept.size(); i++) inventory.m_6836_(i, kept.get(i));
            player.m_21195_(MobEffects.f_216964_);
            player.m_21195_(MobEffects.f_19597_);
            // Set to 100 and ticked once so the client copy also goes back to 100.
            value.setSanity(100);
            Main.tick();
        }
    }

    /** The textures the inventory screen draws in a frame. */
    private static List<ResourceLocation> inventoryTextures() {
        // Builds a fresh GuiGraphics and inventory screen at the window's size, draws one frame
        // and returns the textures recorded while drawing.
        Minecraft mc = Minecraft.m_91087_();
        GuiGraphics graphics = new GuiGraphics(mc, new MultiBufferSource.BufferSource());
        InventoryScreen screen = new InventoryScreen(mc.f_91074_);
        screen.m_6575_(mc, mc.m_91268_().m_85445_(), mc.m_91268_().m_85446_());
        ForgeHooksClient.drawScreen(screen, graphics, 0, 0, 0);
        return graphics.textures();
    }
}
