// Stand-in for Forge's ItemModelBuilder: an item model's parent and textures, written as JSON.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public class ItemModelBuilder extends ModelFile {
    private final JsonObject json = new JsonObject();
    private final JsonObject textures = new JsonObject();

    ItemModelBuilder(ResourceLocation location, ResourceLocation parent) {
        super(location);
        json.addProperty("parent", parent.toString());
    }

    public ItemModelBuilder texture(String key, ResourceLocation texture) {
        // Any texture passes here; Forge's builder throws for a texture that no known pack holds.
        textures.addProperty(key, texture.toString());
        json.add("textures", textures);
        return this;
    }

    JsonObject toJson() {
        return json;
    }
}
