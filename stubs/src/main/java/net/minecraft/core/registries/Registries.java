// Stand-in for Minecraft 1.20.1's Registries: the keys of the registries.
package net.minecraft.core.registries;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.Structure;

/**
 * Only seven of Minecraft's registry keys are defined in this stub, each under the same name
 * Minecraft gives it.
 */
public final class Registries {
    /** BLOCK */
    public static final ResourceKey<Registry<Block>> f_256747_ = create("block");
    /** ITEM */
    public static final ResourceKey<Registry<Item>> f_256913_ = create("item");
    /** CHUNK_GENERATOR */
    public static final ResourceKey<Registry<Codec<? extends ChunkGenerator>>> f_256783_ = create("worldgen/chunk_generator");
    /** STRUCTURE */
    public static final ResourceKey<Registry<Structure>> f_256944_ = create("worldgen/structure");
    /** DIMENSION */
    public static final ResourceKey<Registry<Level>> f_256858_ = create("dimension");
    /** DAMAGE_TYPE */
    public static final ResourceKey<Registry<DamageType>> f_268580_ = create("damage_type");
    /** CREATIVE_MODE_TAB */
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = create("creative_mode_tab");

    private Registries() {
    }

    private static <T> ResourceKey<Registry<T>> create(String name) {
        return ResourceKey.m_135788_(new ResourceLocation(name));
    }
}
