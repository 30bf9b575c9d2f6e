package fr.mivadex.mbackrooms.event;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.config.BackroomsConfig;
import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mbackrooms", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class KeepItemsOnDeathHandler {

    private static final TagKey<Item> KEEP_ON_DEATH = TagKey.m_203882_(
            Registries.f_256913_,
            BackroomsMod.getModResource("keep_on_death")
    );
    private static final Random random = new Random();
    // Kept items, in the player's persisted data until that player respawns: saved with the player
    // and copied to the respawned one, so a restart on the death screen keeps them.
    private static final String SAVED_ITEMS_KEY = "mbackrooms.kept_items";

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {

        if (event.getEntity() instanceof  Player player) {

            // Items are only kept when isClientInBackrooms is false for the player.
            if(ModLevelGetter.isClientInBackrooms(player)) return;
            if (player.m_9236_().f_46443_) return; // skip client side logic

            // Check keepInventory gamerule
            if (player.m_9236_().m_46469_().m_46207_(GameRules.f_46133_)) return;

            // Check partial loot keep is enabled
            if (!BackroomsConfig.PARTIAL_LOOT_KEEPING.get()) return;

            ListTag playerSavedItems = new ListTag();
            // This replaces any earlier entry for the player. It is stored before the loop, so a
            // death that keeps nothing still leaves an empty list.
            CompoundTag persistentData = player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
            player.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, persistentData);
            persistentData.m_128365_(SAVED_ITEMS_KEY, playerSavedItems);
            List<ItemStack> itemsToRemove = new ArrayList<>();

            for (ItemStack stack : player.m_150109_().f_35974_) {
                if (stack.m_41619_()) continue;
                // Check if item has the tag or passes percentage roll
                if (stack.m_204117_(KEEP_ON_DEATH) || random.nextDouble() < BackroomsConfig.PARTIAL_LOOT_KEEPING_PERCENTAGE.get()) {
                    // The stack must be saved before the original's count is zeroed below, or the
                    // saved stack would be empty too.
                    playerSavedItems.add(stack.m_41739_(new CompoundTag()));
                    itemsToRemove.add(stack);
                }
            }

            // Remove saved items from player inventory so they don't drop
            for (ItemStack stack : itemsToRemove) {
                stack.m_41764_(0);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        Player player = event.getEntity();
        if (player.m_9236_().f_46443_) return;
        if (!(player instanceof ServerPlayer serverPlayer)) return;

        // Removing the entry means the items are handed back only once. It is absent if no death
        // was recorded for this player.
        CompoundTag persistentData = serverPlayer.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
        if (!persistentData.m_128441_(SAVED_ITEMS_KEY)) return;
        ListTag playerSavedItems = persistentData.m_128437_(SAVED_ITEMS_KEY, 10);
        persistentData.m_128473_(SAVED_ITEMS_KEY);

        // Give back saved items on respawn
        for (int i = 0; i < playerSavedItems.size(); i++) {
            serverPlayer.m_150109_().m_36054_(ItemStack.m_41712_(playerSavedItems.m_128728_(i)));
        }
    }
}
