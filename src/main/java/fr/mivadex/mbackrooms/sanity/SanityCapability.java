/*
 * Attaches one sanity instance to an entity as a serializable capability, exposes it only for the
 * sanity capability, and saves it as a single integer.
 */
package fr.mivadex.mbackrooms.sanity;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SanityCapability {

    public static class Provider implements ICapabilitySerializable<CompoundTag> {

        private final ISanity sanity = new Sanity();
        private final LazyOptional<ISanity> optional = LazyOptional.of(() -> sanity);

        @Override
        public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
            // Returns the shared optional for the sanity capability and an empty one for any other
            // capability, whatever the side.
            return ISanity.CAPABILITY.orEmpty(cap, optional);
        }

        @Override
        public CompoundTag serializeNBT() {
            CompoundTag tag = new CompoundTag();
            tag.m_128405_("sanity", sanity.getSanity());
            return tag;
        }

        @Override
        public void deserializeNBT(CompoundTag nbt) {
            // A tag without the "sanity" key reads as 0, so a missing value sets sanity to 0.
            sanity.setSanity(nbt.m_128451_("sanity"));
        }
    }
}
