// Stand-in for Forge's RegistryObject: a handle on a registry entry, present once its registry event has run.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Unlike Forge, create ignores modid, and get looks the entry up on each call rather than holding
 * a stored value.
 */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final ResourceKey<? extends Registry<T>> registryKey;

    RegistryObject(ResourceLocation id, ResourceKey<? extends Registry<T>> registryKey) {
        this.id = id;
        this.registryKey = registryKey;
    }

    public static <T> RegistryObject<T> create(ResourceLocation name, ResourceKey<? extends Registry<T>> registryKey, String modid) {
        return new RegistryObject<>(name, registryKey);
    }

    public ResourceLocation getId() {
        return id;
    }

    @Override
    public T get() {
        T value = RegistryManager.ACTIVE.getRegistry(registryKey).getRaw(id);
        if (value == null) {
            throw new NullPointerException(id + " is not registered yet");
        }
        return value;
    }
}
