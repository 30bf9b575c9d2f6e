// Stand-in for Minecraft 1.20.1's PlayerAdvancements: a player's progress in each advancement.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;

public class PlayerAdvancements {
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

    /** getOrStartProgress */
    public AdvancementProgress m_135996_(Advancement advancement) {
        return progress.computeIfAbsent(advancement, AdvancementProgress::new);
    }
}
