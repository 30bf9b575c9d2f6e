// Stand-in for Minecraft 1.20.1's Holder: a registry value with its key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.Optional;

public interface Holder<T> {
    /** value */
    T m_203334_();

    /** unwrapKey */
    Optional<ResourceKey<T>> m_203543_();

    /** is: whether the key's location is this one */
    default boolean m_203373_(ResourceLocation location) {
        return m_203543_().map(k -> k.m_135782_().equals(location)).orElse(false);
    }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public T m_203334_() {
            return value;
        }

        @Override
        public Optional<ResourceKey<T>> m_203543_() {
            return Optional.of(key);
        }

        @Override
        public String toString() {
            return "Reference{" + key + "=" + value + "}";
        }
    }
}
