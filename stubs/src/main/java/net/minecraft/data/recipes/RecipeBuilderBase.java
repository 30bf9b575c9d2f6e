// Stand-in for the shared part of Minecraft 1.20.1's recipe builders: result, category, criteria and saving.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.function.Consumer;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

abstract class RecipeBuilderBase<B extends RecipeBuilderBase<B>> {
    private final RecipeCategory category;
    private final Item result;

    RecipeBuilderBase(RecipeCategory category, ItemLike result) {
        this.category = category;
        this.result = result.m_5456_();
    }

    static JsonObject itemJson(ItemLike item) {
        JsonObject json = new JsonObject();
        json.addProperty("item", String.valueOf(ForgeRegistries.ITEMS.getKey(item.m_5456_())));
        return json;
    }

    /** unlockedBy */
    public B m_126132_(String name, InventoryChangeTrigger.TriggerInstance trigger) {
        // The criterion is dropped, so no unlock advancement is made, and unlike Minecraft, saving
        // with no criterion does not throw.
        return (B) this;
    }

    abstract void write(JsonObject json, ResourceLocation id);

    /** save: under the result item's id */
    public void m_176498_(Consumer<FinishedRecipe> writer) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(result);
        writer.accept(new FinishedRecipe() {
            @Override
            public JsonObject m_125966_() {
                JsonObject json = new JsonObject();
                json.addProperty("category", category.recipeFolderName);
                write(json, id);
                json.add("result", itemJson(result));
                return json;
            }

            @Override
            public ResourceLocation m_6445_() {
                return id;
            }
        });
    }
}
