// Stand-in for Minecraft 1.20.1's ShapelessRecipeBuilder: a crafting recipe from ingredients in any slots.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder extends RecipeBuilderBase<ShapelessRecipeBuilder> {
    private final JsonArray ingredients = new JsonArray();

    private ShapelessRecipeBuilder(RecipeCategory category, ItemLike result) {
        super(category, result);
    }

    /** shapeless */
    public static ShapelessRecipeBuilder m_245498_(RecipeCategory category, ItemLike result) {
        return new ShapelessRecipeBuilder(category, result);
    }

    /** requires */
    public ShapelessRecipeBuilder m_126209_(ItemLike item) {
        ingredients.add(itemJson(item));
        return this;
    }

    @Override
    void write(JsonObject json, ResourceLocation id) {
        json.addProperty("type", "minecraft:crafting_shapeless");
        json.add("ingredients", ingredients);
    }
}
