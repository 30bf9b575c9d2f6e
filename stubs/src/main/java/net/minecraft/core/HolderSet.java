// Stand-in for Minecraft 1.20.1's HolderSet: a set of registry holders.
package net.minecraft.core;

import java.util.List;

@FunctionalInterface
public interface HolderSet<T> extends Iterable<Holder<T>> {
    /** direct */
    @SafeVarargs
    static <T> HolderSet<T> m_205809_(Holder<T>... holders) {
        List<Holder<T>> list = List.of(holders);
        return list::iterator;
    }
}
