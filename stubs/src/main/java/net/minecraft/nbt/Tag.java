// Stand-in for Minecraft 1.20.1's nbt Tag: a value of the NBT tree.
package net.minecraft.nbt;

public interface Tag {
    /** copy: a deep copy */
    Tag m_6426_();
}
