// Stand-in for Minecraft 1.20.1's BiomeSource: which biome is where in a dimension.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public abstract class BiomeSource {
    /** CODEC: the fixed source, {"type": "minecraft:fixed", "biome": id}, is the one source here. */
    public static final Codec<BiomeSource> f_47888_ = new Codec<>() {
        @Override
        public <T> DataResult<BiomeSource> parse(DynamicOps<T> ops, T input) {
            return ops.get(input, "type").flatMap(ops::getStringValue).flatMap(type -> new ResourceLocation(type).equals(new ResourceLocation("fixed"))
                    ? ops.get(input, "biome").flatMap(ops::getStringValue).map(id -> new FixedBiomeSource(new Holder.Reference<>(
                            ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("worldgen/biome")), new ResourceLocation(id)), new Biome())))
                    : DataResult.error(() -> "No biome source of type " + type));
        }

        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, BiomeSource input) {
            T map = ops.set(ops.emptyMap(), "type", ops.createString("minecraft:fixed"));
            return DataResult.success(ops.set(map, "biome", ops.createString(input.biomeAt(BlockPos.f_121853_).m_203543_().orElseThrow().m_135782_().toString())));
        }
    };

    /** Host plumbing: the biome at a position. */
    public abstract Holder<Biome> biomeAt(BlockPos pos);
}
