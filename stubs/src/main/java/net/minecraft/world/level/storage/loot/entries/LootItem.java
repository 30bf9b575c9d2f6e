// Stand-in for Minecraft 1.20.1's LootItem: a loot entry giving one item, with a weight.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class LootItem {
    /** lootTableItem */
    public static Builder m_79579_(ItemLike item) {
        return new Builder(item);
    }

    /**
     * This stub's builder keeps only the item and its weight, while Minecraft's also takes
     * quality, conditions and functions.
     */
    public static class Builder {
        private final ItemLike item;
        private int weight = 1;

        private Builder(ItemLike item) {
            this.item = item;
        }

        /** setWeight */
        public Builder m_79707_(int weight) {
            this.weight = weight;
            return this;
        }

        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:item");
            if (weight != 1) {
                json.addProperty("weight", weight);
            }
            json.addProperty("name", String.valueOf(ForgeRegistries.ITEMS.getKey(item.m_5456_())));
            return json;
        }
    }
}
