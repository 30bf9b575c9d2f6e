// Stand-in for Minecraft 1.20.1's ConstantValue: a fixed number of loot rolls.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public final class ConstantValue {
    private final float value;

    public ConstantValue(float value) {
        this.value = value;
    }

    /** exactly */
    public static ConstantValue m_165692_(float value) {
        return new ConstantValue(value);
    }

    public JsonElement toJson() {
        return new JsonPrimitive(value);
    }
}
