// Stand-in for Minecraft 1.20.1's GoalSelector: each tick stops goals that cannot go on, starts usable ones by priority, ticks the running ones.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();
    private final Map<Goal.Flag, Entry> locks = new EnumMap<>(Goal.Flag.class);

    /** addGoal */
    public void m_25352_(int priority, Goal goal) {
        int i = 0;
        while (i < goals.size() && goals.get(i).priority <= priority) i++;
        goals.add(i, new Entry(priority, goal));
    }

    /** tick */
    public void m_25373_() {
        for (Entry e : goals) {
            if (e.running && !e.goal.m_8045_()) e.stop();
        }
        locks.values().removeIf(e -> !e.running);
        for (Entry e : goals) {
            // This stub has no disabled flags, so no goal is held back by a control that Minecraft
            // can switch off.
            if (e.running || !e.goal.flags.stream().allMatch(f -> !locks.containsKey(f) || !locks.get(f).running || locks.get(f).replaceableBy(e)) || !e.goal.m_8036_()) continue;
            for (Goal.Flag f : e.goal.flags) {
                Entry old = locks.put(f, e);
                if (old != null && old.running) old.stop();
            }
            e.running = true;
            e.goal.m_8056_();
        }
        for (Entry e : goals) {
            if (e.running) e.goal.m_8037_();
        }
    }

    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        boolean replaceableBy(Entry other) {
            // This stub does not check whether the running goal can be interrupted, which
            // Minecraft also requires.
            return other.priority < priority;
        }

        void stop() {
            running = false;
            goal.m_8041_();
        }
    }
}
