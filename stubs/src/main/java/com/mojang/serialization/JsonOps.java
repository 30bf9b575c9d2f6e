// Stand-in for DataFixerUpper's JsonOps: DynamicOps over gson's JsonElement.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class JsonOps implements DynamicOps<JsonElement> {
    /**
     * Only this plain instance exists here; DataFixerUpper's JsonOps also offers a compressed
     * instance.
     */
    public static final JsonOps INSTANCE = new JsonOps();

    protected JsonOps() {
    }

    @Override
    public DataResult<Number> getNumberValue(JsonElement input) {
        if (input instanceof JsonPrimitive p) {
            if (p.isNumber()) {
                return DataResult.success(p.getAsNumber());
            }
            if (p.isBoolean()) {
                return DataResult.success(p.getAsBoolean() ? 1 : 0);
            }
        }
        return DataResult.error(() -> input + " is no number");
    }

    @Override
    public DataResult<String> getStringValue(JsonElement input) {
        if (input instanceof JsonPrimitive p && p.isString()) {
            return DataResult.success(p.getAsString());
        }
        return DataResult.error(() -> input + " is no string");
    }

    @Override
    public JsonElement createNumeric(Number value) {
        return new JsonPrimitive(value);
    }

    @Override
    public JsonElement createString(String value) {
        return new JsonPrimitive(value);
    }

    @Override
    public JsonElement emptyMap() {
        return new JsonObject();
    }

    @Override
    public DataResult<JsonElement> get(JsonElement input, String key) {
        if (input instanceof JsonObject o && o.has(key) && !(o.get(key) instanceof JsonNull)) {
            return DataResult.success(o.get(key));
        }
        return DataResult.error(() -> input + " lacks the field " + key);
    }

    @Override
    public JsonElement set(JsonElement input, String key, JsonElement value) {
        JsonObject out = new JsonObject();
        if (input instanceof JsonObject o) {
            o.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        }
        out.add(key, value);
        return out;
    }

    @Override
    public String toString() {
        return "JSON";
    }
}
