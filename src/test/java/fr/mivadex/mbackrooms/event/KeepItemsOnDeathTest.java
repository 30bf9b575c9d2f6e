/*
 * Checks that a death in the overworld hands some items back after the client respawns: the items
 * tagged to be kept, plus the configured share of the rest. dieAndRespawn gives the stacks, kills
 * the player, ticks, respawns through the client's local player and ticks again. It returns the
 * new ServerPlayer object, which later calls must use instead of the dead one.
 */
package fr.mivadex.mbackrooms.event;

import static org.junit.jupiter.api.Assertions.*;

import fr.mivadex.mbackrooms.TestGame;
import fr.mivadex.mbackrooms.config.BackroomsConfig;
import fr.mivadex.mbackrooms.item.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** Keep items on death (J22): the tagged items and the config share of the rest come back on respawn. */
class KeepItemsOnDeathTest {
    /** The player, given the stacks, dies in the overworld and respawns from the death screen. */
    private static ServerPlayer dieAndRespawn(ServerPlayer player, ItemStack... stacks) {
        for (ItemStack stack : stacks) player.m_150109_().m_36054_(stack);
        player.m_6074_();
        // The tick after the death and the tick after the client's respawn call are what make
        // TestGame.player() return a new object, as asserted below.
        Main.tick();
        Minecraft.m_91087_().f_91074_.m_7583_();
        Main.tick();
        assertNotSame(player, TestGame.player());
        return TestGame.player();
    }

    @Test
    void taggedItemsAndAShareOfTheRestComeBackOnRespawn() {
        ServerPlayer player = Places.home();
        double share = BackroomsConfig.PARTIAL_LOOT_KEEPING_PERCENTAGE.get();
        try {
            BackroomsConfig.PARTIAL_LOOT_KEEPING_PERCENTAGE.set(0.0);
            // Share 0.0: all 5 stacked items must be lost while the tagged calendar survives.
            Inventory kept = dieAndRespawn(player, new ItemStack(ModItems.CALENDAR.get()), new ItemStack(Items.f_42416_, 5)).m_150109_();
            assertEquals(1, kept.m_18947_(ModItems.CALENDAR.get()), "the calendar is tagged keep_on_death");
            assertEquals(0, kept.m_18947_(Items.f_42416_), "no share of the rest");
            BackroomsConfig.PARTIAL_LOOT_KEEPING_PERCENTAGE.set(1.0);
            // This second death gives only the 5 items, so the calendar counted below is the one
            // kept from the first death and must survive twice; share 1.0 keeps all 5.
            kept = dieAndRespawn(TestGame.player(), new ItemStack(Items.f_42416_, 5)).m_150109_();
            assertEquals(1, kept.m_18947_(ModItems.CALENDAR.get()));
            assertEquals(5, kept.m_18947_(Items.f_42416_), "the whole share");
        } finally {
            BackroomsConfig.PARTIAL_LOOT_KEEPING_PERCENTAGE.set(share);
            Inventory inventory = TestGame.player().m_150109_();
            // Every slot is emptied and the dropped items near the player are removed, so nothing
            // from these deaths reaches later tests.
            for (int slot = 0; slot < inventory.m_6643_(); slot++) inventory.m_6836_(slot, ItemStack.f_41583_);
            TestGame.player().m_9236_().m_45976_(ItemEntity.class, TestGame.player().m_20191_().m_82400_(8)).forEach(ItemEntity::m_146870_);
            Places.home();
        }
    }
}
