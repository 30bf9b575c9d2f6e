// Stand-in for Minecraft 1.20.1's LootPool: rolls, conditions and weighted entries of a loot table.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public class LootPool {
    /** lootPool */
    public static Builder m_79043_() {
        return new Builder();
    }

    /**
     * Unlike Minecraft's builder, which builds a LootPool object, this one keeps JSON and accepts
     * only explosion conditions and item entries.
     */
    public static class Builder {
        private JsonElement rolls = new ConstantValue(1.0F).toJson();
        private final JsonArray entries = new JsonArray();
        private final JsonArray conditions = new JsonArray();

        /** setRolls */
        public Builder m_165133_(ConstantValue value) {
            rolls = value.toJson();
            return this;
        }

        /** when */
        public Builder m_79080_(ExplosionCondition condition) {
            conditions.add(condition.toJson());
            return this;
        }

        /** add */
        public Builder m_79076_(LootItem.Builder entry) {
            entries.add(entry.toJson());
            return this;
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.add("rolls", rolls);
            json.addProperty("bonus_rolls", 0.0);
            json.add("entries", entries);
            if (!conditions.isEmpty()) {
                json.add("conditions", conditions);
            }
            return json;
        }
    }
}
