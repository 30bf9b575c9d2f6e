// Stand-in for Minecraft 1.20.1's StructureTemplateManager: templates by id; no .nbt template is shipped, so every id is missing.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
    private final Map<ResourceLocation, StructureTemplate> created = new HashMap<>();
    /** Host plumbing: every template asked for (at null) and every placement of one (at its position), oldest first. */
    public final List<Use> uses = new ArrayList<>();

    /** Host plumbing: a template id asked for, or placed at a position. */
    public record Use(ResourceLocation id, @Nullable BlockPos at) {
    }

    /** getOrCreate: a missing template is created empty and kept. */
    public StructureTemplate m_230359_(ResourceLocation id) {
        uses.add(new Use(id, null));
        return created.computeIfAbsent(id, k -> new StructureTemplate(at -> uses.add(new Use(k, at))));
    }

    /** get: a template created before, or none. */
    public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
        uses.add(new Use(id, null));
        return Optional.ofNullable(created.get(id));
    }
}
