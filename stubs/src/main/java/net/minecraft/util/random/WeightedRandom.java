// Stand-in for Minecraft 1.20.1's WeightedRandom: picks an entry with probability proportional to its weight.
package net.minecraft.util.random;

import net.minecraft.util.RandomSource;

import java.util.List;
import java.util.Optional;

public final class WeightedRandom {
    private WeightedRandom() {
    }

    /** getRandomItem: empty when the total weight is 0 */
    public static <T extends WeightedEntry> Optional<T> m_216822_(RandomSource random, List<T> entries) {
        long total = 0;
        for (T entry : entries) {
            total += entry.m_142631_().value;
        }
        if (total == 0) {
            return Optional.empty();
        }
        int roll = random.m_188503_((int) total);
        for (T entry : entries) {
            roll -= entry.m_142631_().value;
            if (roll < 0) {
                return Optional.of(entry);
            }
        }
        return Optional.empty();
    }
}
