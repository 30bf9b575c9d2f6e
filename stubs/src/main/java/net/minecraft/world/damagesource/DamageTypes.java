// Stand-in for Minecraft 1.20.1's DamageTypes: keys of the vanilla damage types.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
    /** IN_WALL */
    public static final ResourceKey<DamageType> f_268612_ = key("in_wall");

    static ResourceKey<DamageType> key(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", name));
    }
}
