// Stand-in for Minecraft 1.20.1's AdvancementProgress: which criteria of an advancement a player has earned.
package net.minecraft.advancements;

import java.util.HashSet;
import java.util.Set;

public class AdvancementProgress {
    private final Set<String> criteria;
    private final Set<String> earned = new HashSet<>();

    public AdvancementProgress(Advancement advancement) {
        this.criteria = advancement.getCriteria();
    }

    /** isDone: every criterion earned. */
    public boolean m_8193_() {
        return !criteria.isEmpty() && earned.containsAll(criteria);
    }

    /** grantProgress: false when unknown or already earned. */
    public boolean grantProgress(String criterion) {
        return criteria.contains(criterion) && earned.add(criterion);
    }
}
