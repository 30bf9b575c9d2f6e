/*
 * Places one stored structure template into a world-generation region: the location is fixed at
 * construction, and each place call looks the template up through the region's template manager,
 * then either logs a warning and stops or places it at the given position with the caller's
 * settings and random source.
 */
package fr.mivadex.mbackrooms.world.levelpools.generation.structures;

import fr.mivadex.mbackrooms.BackroomsMod;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class StructurePlacer {

    /**
     * Final, so an instance always places the same template; placing a different one needs a new
     * placer.
     */
    private final ResourceLocation structureLocation;

    public StructurePlacer(ResourceLocation structureLocation) {
        this.structureLocation = structureLocation;
    }

    public void place(WorldGenRegion worldGenRegion, BlockPos position, StructurePlaceSettings settings,
                      RandomSource random) {

        // Obtention du gestionnaire de structure et du modèle de structure
        StructureTemplateManager structureTemplateManager = worldGenRegion.m_7654_().m_236738_();
        StructureTemplate structure = structureTemplateManager.m_230359_(this.structureLocation);

        // A missing template only logs a warning and returns, leaving the region unchanged instead
        // of failing generation.
        if (structure == null) {
            BackroomsMod.LOGGER.warn("Template {} not found!", this.structureLocation);
            return;
        }

        // Placer la structure avec le Random fourni
        structure.m_230328_(worldGenRegion, position, position, settings, random, 3);
    }
}
