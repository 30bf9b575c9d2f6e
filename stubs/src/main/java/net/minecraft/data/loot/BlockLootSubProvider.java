// Stand-in for Minecraft 1.20.1's BlockLootSubProvider (with Forge's getKnownBlocks): the loot tables of blocks.
package net.minecraft.data.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    private final Map<ResourceLocation, LootTable.Builder> map = new HashMap<>();

    /**
     * Both arguments are ignored; Minecraft keeps them for explosion conditions and feature
     * filtering.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) {
    }

    /** generate: the tables of the subclass */
    protected abstract void m_245660_();

    /** Forge: getKnownBlocks */
    protected Iterable<Block> getKnownBlocks() {
        return ((ForgeRegistry<Block>) ForgeRegistries.BLOCKS).getValues();
    }

    /** generate: one table per known block that has a loot table */
    @Override
    public void m_245126_(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        m_245660_();
        for (Block block : getKnownBlocks()) {
            ResourceLocation id = block.m_60589_();
            if (!id.equals(new ResourceLocation("empty"))) {
                // Unlike Minecraft, a block without a table is skipped rather than throwing, and
                // leftover tables are not reported.
                LootTable.Builder table = map.remove(id);
                if (table != null) output.accept(id, table);
            }
        }
    }

    /** createSingleItemTable: one roll of the item, if it survives an explosion */
    private static LootTable.Builder single(ItemLike item) {
        // Always adds the explosion condition, while Minecraft skips it for explosion-resistant
        // items.
        return LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79076_(LootItem.m_79579_(item)).m_79080_(ExplosionCondition.m_81661_()));
    }

    /** dropSelf */
    protected void m_245724_(Block block) {
        m_246125_(block, block);
    }

    /** dropOther */
    protected void m_246125_(Block block, ItemLike drop) {
        m_247577_(block, single(drop));
    }

    /** add */
    protected void m_247577_(Block block, LootTable.Builder table) {
        map.put(block.m_60589_(), table);
    }
}
