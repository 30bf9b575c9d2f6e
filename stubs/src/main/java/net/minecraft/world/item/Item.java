// Stand-in for Minecraft 1.20.1's Item: an item type with its durability and food.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.extensions.IForgeItem;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike, IForgeItem {
    /** BY_BLOCK */
    public static final Map<Block, Item> f_41373_ = new HashMap<>();
    private final int maxDamage;
    private final FoodProperties foodProperties;

    public Item(Properties properties) {
        this.maxDamage = properties.maxDamage;
        this.foodProperties = properties.foodProperties;
    }

    /** asItem */
    @Override
    public Item m_5456_() {
        return this;
    }

    /** getFoodProperties */
    public FoodProperties m_41473_() {
        return foodProperties;
    }

    /** getMaxDamage */
    public int m_41462_() {
        return maxDamage;
    }

    /** getDefaultInstance */
    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    /** use: a right-click with the item in hand; nothing by default */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Always passes. Minecraft starts eating when the item has food properties and the player
        // can eat.
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    /** useOn */
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    /** Forge: gives the item's client extensions (armor model and the like) */
    public void initializeClient(java.util.function.Consumer<net.minecraftforge.client.extensions.common.IClientItemExtensions> consumer) {
    }

    @Override
    public String toString() {
        return String.valueOf(ForgeRegistries.ITEMS.getKey(this).m_135815_());
    }

    public static class Properties {
        int maxDamage;
        FoodProperties foodProperties;

        /** stacksTo */
        public Properties m_41487_(int size) {
            // The size is dropped, so no stack limit is kept. Minecraft stores it as the maximum
            // stack size.
            return this;
        }

        /** durability */
        public Properties m_41503_(int damage) {
            maxDamage = damage;
            return this;
        }

        /** food */
        public Properties m_41489_(FoodProperties food) {
            foodProperties = food;
            return this;
        }

        /** craftRemainder */
        public Properties m_41495_(Item item) {
            // Ignored here, as is rarity below. Minecraft keeps the item left behind after
            // crafting.
            return this;
        }

        /** rarity */
        public Properties m_41497_(Rarity rarity) {
            return this;
        }
    }
}
