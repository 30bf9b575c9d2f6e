// Stand-in for Forge's ForgeRegistry: names mapped both ways to their objects, with a default entry.
package net.minecraftforge.registries;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static boolean vanillaLoaded;
    private final ResourceKey<Registry<V>> key;
    private final ResourceLocation defaultKey;
    private final BiMap<ResourceLocation, V> entries = HashBiMap.create();
    private final Map<TagKey<V>, Set<V>> tags = new HashMap<>();

    ForgeRegistry(ResourceKey<Registry<V>> key, ResourceLocation defaultKey) {
        this.key = key;
        this.defaultKey = defaultKey;
    }

    private static void loadVanilla() {
        if (!vanillaLoaded) {
            vanillaLoaded = true;
            Object[] touch = {Blocks.f_50016_, Fluids.f_76191_, Items.f_41852_, SoundEvents.f_11678_};
        }
    }

    /** Adds an entry. */
    public void register(ResourceLocation name, V value) {
        // A name already in use is silently replaced, and there is no lock check, unlike Forge's
        // registry, which throws once it is locked; Guava's BiMap.put also throws when the value
        // is already under another name.
        entries.put(name, value);
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public V getValue(ResourceLocation name) {
        loadVanilla();
        V v = entries.get(name);
        return v != null || defaultKey == null ? v : entries.get(defaultKey);
    }

    V getRaw(ResourceLocation name) {
        loadVanilla();
        return entries.get(name);
    }

    @Override
    public ResourceLocation getKey(V value) {
        loadVanilla();
        ResourceLocation k = entries.inverse().get(value);
        return k != null ? k : defaultKey;
    }

    public Collection<V> getValues() {
        loadVanilla();
        return entries.values();
    }

    /** The members of a tag; whoever loads tag data adds to this set. */
    public Set<V> getTag(TagKey<V> tag) {
        return tags.computeIfAbsent(tag, t -> new HashSet<>());
    }
}
