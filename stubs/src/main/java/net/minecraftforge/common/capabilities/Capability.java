// Stand-in for Forge's Capability: the key under which a provider exposes one kind of attached data.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

public class Capability<T> {
    @SuppressWarnings("unchecked")
    public <R> LazyOptional<R> orEmpty(Capability<R> toCheck, LazyOptional<T> inst) {
        return this == toCheck ? (LazyOptional<R>) (LazyOptional<?>) inst : LazyOptional.empty();
    }
}
