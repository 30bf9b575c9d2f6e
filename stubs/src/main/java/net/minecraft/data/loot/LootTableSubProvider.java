// Stand-in for Minecraft 1.20.1's LootTableSubProvider: produces loot tables by id.
package net.minecraft.data.loot;

import java.util.function.BiConsumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;

public interface LootTableSubProvider {
    /** generate */
    void m_245126_(BiConsumer<ResourceLocation, LootTable.Builder> output);
}
