// Stand-in for Forge's RegistryManager: every registry, looked up by its key (created on first use).
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * For an unknown key, getRegistry creates an empty registry here, whereas Forge's returns null.
 */
public class RegistryManager {
    public static final RegistryManager ACTIVE = new RegistryManager();
    private final Map<ResourceKey<?>, ForgeRegistry<?>> registries = new HashMap<>();

    private RegistryManager() {
    }

    public <V> ForgeRegistry<V> getRegistry(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) registries.computeIfAbsent(key, k -> new ForgeRegistry<>((ResourceKey<Registry<V>>) key, null));
    }

    <V> ForgeRegistry<V> create(String name, String defaultKey) {
        ResourceKey<Registry<V>> key = ResourceKey.m_135788_(new ResourceLocation(name));
        ForgeRegistry<V> registry = new ForgeRegistry<>(key, defaultKey == null ? null : new ResourceLocation(defaultKey));
        registries.put(key, registry);
        return registry;
    }
}
