// Stand-in for Minecraft 1.20.1's ExplosionCondition: loot that survives an explosion.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;

public class ExplosionCondition {
    private ExplosionCondition() {
    }

    /** survivesExplosion */
    public static ExplosionCondition m_81661_() {
        return new ExplosionCondition();
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("condition", "minecraft:survives_explosion");
        return json;
    }
}
