// Stand-in for Minecraft 1.20.1's SavedData: data kept with a level (kept in memory, not written to disk).
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    /** save */
    public abstract CompoundTag m_7176_(CompoundTag tag);

    /** setDirty: nothing is written to disk, so nothing to mark. */
    public void m_77762_() {
    }
}
