// Stand-in for Minecraft 1.20.1's ShapedRecipeBuilder: a crafting recipe with a pattern and a key.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder extends RecipeBuilderBase<ShapedRecipeBuilder> {
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, ItemLike> key = new LinkedHashMap<>();

    private ShapedRecipeBuilder(RecipeCategory category, ItemLike result) {
        super(category, result);
    }

    /** shaped */
    public static ShapedRecipeBuilder m_245327_(RecipeCategory category, ItemLike result) {
        return new ShapedRecipeBuilder(category, result);
    }

    /** define */
    public ShapedRecipeBuilder m_126127_(Character symbol, ItemLike item) {
        // Unlike Minecraft, a repeated or space symbol is not rejected.
        key.put(symbol, item);
        return this;
    }

    /** pattern */
    public ShapedRecipeBuilder m_126130_(String row) {
        // Rows of differing widths are accepted, unlike Minecraft.
        rows.add(row);
        return this;
    }

    @Override
    void write(JsonObject json, ResourceLocation id) {
        json.addProperty("type", "minecraft:crafting_shaped");
        JsonArray pattern = new JsonArray();
        rows.forEach(pattern::add);
        json.add("pattern", pattern);
        JsonObject keys = new JsonObject();
        key.forEach((c, item) -> keys.add(String.valueOf(c), itemJson(item)));
        json.add("key", keys);
    }
}
