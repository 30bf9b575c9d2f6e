// Stand-in for Forge's ModelFile: a model, known by its location.
package net.minecraftforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;

public class ModelFile {
    private final ResourceLocation location;

    ModelFile(ResourceLocation location) {
        this.location = location;
    }

    public ResourceLocation getLocation() {
        return location;
    }
}
