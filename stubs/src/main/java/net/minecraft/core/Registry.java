// Stand-in for Minecraft 1.20.1's Registry: a data-driven registry of the server (the stand-in registers no such entries).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

import java.util.Optional;

public class Registry<T> {
    /** getHolder: empty, nothing is registered */
    public Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key) {
        return Optional.empty();
    }
}
