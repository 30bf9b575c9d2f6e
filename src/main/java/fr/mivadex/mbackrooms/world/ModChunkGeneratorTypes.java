/*
 * Declares five resource keys, each naming an entry under the "mbackrooms" namespace in the
 * registry Registries.f_256783_, typed as keys for chunk generator codecs. The fields hold no
 * codec themselves; they only give fixed identifiers that registration and lookup code can share.
 */
package fr.mivadex.mbackrooms.world;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class ModChunkGeneratorTypes {
    /**
     * Each key pairs the same registry with a distinct path, so no two levels resolve to the same
     * entry.
     */
    public static final ResourceKey<Codec<? extends ChunkGenerator>> LEVEL_ZERO_KEY = ResourceKey.m_135785_(
            Registries.f_256783_,
            ResourceLocation.fromNamespaceAndPath("mbackrooms", "level_zero")
    );
    public static final ResourceKey<Codec<? extends ChunkGenerator>> LEVEL_ONE_KEY = ResourceKey.m_135785_(
            Registries.f_256783_,
            ResourceLocation.fromNamespaceAndPath("mbackrooms", "level_one")
    );
    public static final ResourceKey<Codec<? extends ChunkGenerator>> LEVEL_POOLS_KEY = ResourceKey.m_135785_(
            Registries.f_256783_,
            ResourceLocation.fromNamespaceAndPath("mbackrooms", "level_pools")
    );
    public static final ResourceKey<Codec<? extends ChunkGenerator>> LEVEL_TWO_KEY = ResourceKey.m_135785_(
            Registries.f_256783_,
            ResourceLocation.fromNamespaceAndPath("mbackrooms", "level_two")
    );
    public static final ResourceKey<Codec<? extends ChunkGenerator>> LEVEL_STAIRS_KEY = ResourceKey.m_135785_(
            Registries.f_256783_,
            ResourceLocation.fromNamespaceAndPath("mbackrooms", "level_stairs")
    );
}
