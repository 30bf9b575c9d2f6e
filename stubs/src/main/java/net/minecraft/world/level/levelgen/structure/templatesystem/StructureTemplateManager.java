// Stand-in for Minecraft 1.20.1's StructureTemplateManager: templates by id; no .nbt template is shipped, so every id is missing.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
    private final Map<ResourceLocation, StructureTemplate> created = new HashMap<>();

    /** getOrCreate: a missing template is created empty and kept. */
    public StructureTemplate m_230359_(ResourceLocation id) {
        return created.computeIfAbsent(id, k -> new StructureTemplate());
    }

    /** get: a template created before, or none. */
    public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
        return Optional.ofNullable(created.get(id));
    }
}
