// Stand-in for Minecraft 1.20.1's LootTable: a loot table built from pools, written as JSON.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class LootTable {
    /** lootTable */
    public static Builder m_79147_() {
        return new Builder();
    }

    public static class Builder {
        private final JsonArray pools = new JsonArray();

        /** withPool */
        public Builder m_79161_(LootPool.Builder pool) {
            pools.add(pool.toJson());
            return this;
        }

        /** The table as written in a data pack. */
        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:generic");
            if (!pools.isEmpty()) {
                json.add("pools", pools);
            }
            return json;
        }
    }
}
