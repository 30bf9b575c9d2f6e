// Stand-in for Forge's ItemModelProvider: the item models a mod declares, written under assets/<modid>/models/item.
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final Map<ResourceLocation, ItemModelBuilder> models = new LinkedHashMap<>();

    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
    }

    protected abstract void registerModels();

    public ItemModelBuilder withExistingParent(String name, ResourceLocation parent) {
        ResourceLocation id = name.contains(":") ? new ResourceLocation(name) : new ResourceLocation(modid, name);
        // The item/ folder is always prepended, so "item/x" becomes item/item/x, while Forge keeps
        // a path that already has a slash; the parent is not checked to exist as Forge does.
        ItemModelBuilder builder = new ItemModelBuilder(new ResourceLocation(id.m_135827_(), "item/" + id.m_135815_()), parent);
        models.put(builder.getLocation(), builder);
        return builder;
    }

    public ResourceLocation modLoc(String path) {
        return new ResourceLocation(modid, path);
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        models.clear();
        registerModels();
        return CompletableFuture.allOf(models.values().stream().map(model -> DataProvider.m_253162_(cache, model.toJson(),
                output.m_245114_().resolve("assets/" + model.getLocation().m_135827_() + "/models/" + model.getLocation().m_135815_() + ".json"))).toArray(CompletableFuture[]::new));
    }
}
