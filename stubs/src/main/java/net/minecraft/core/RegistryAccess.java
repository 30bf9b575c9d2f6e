// Stand-in for Minecraft 1.20.1's RegistryAccess: the data-driven registries of a server, by registry key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    /** registryOrThrow */
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        return new Registry<>();
    }
}
