// Stand-in for Minecraft 1.20.1's Advancement: an advancement's id, display and criteria.
package net.minecraft.advancements;

import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;
    @Nullable
    private final DisplayInfo display;
    private final Set<String> criteria;

    public Advancement(ResourceLocation id, @Nullable DisplayInfo display, Set<String> criteria) {
        this.id = id;
        this.display = display;
        this.criteria = criteria;
    }

    /** getId */
    public ResourceLocation m_138327_() {
        return id;
    }

    /** getDisplay */
    @Nullable
    public DisplayInfo m_138320_() {
        return display;
    }

    /** Host plumbing: the names of the criteria to earn. */
    public Set<String> getCriteria() {
        return criteria;
    }
}
