// Stand-in for Minecraft 1.20.1's HolderLookup: lookups of registry holders, given to data providers.
package net.minecraft.core;

public interface HolderLookup<T> {
    interface Provider {
    }
}
