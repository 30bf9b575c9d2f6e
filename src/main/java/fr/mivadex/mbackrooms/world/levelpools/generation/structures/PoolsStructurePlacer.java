/*
 * Holds one structure template location and stamps that template into a world generation region
 * whenever place is called, looking the template up through the server's template manager on every
 * call.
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

public class PoolsStructurePlacer {

    private final ResourceLocation structureLocation;

    public PoolsStructurePlacer(ResourceLocation structureLocation) {
        this.structureLocation = structureLocation;
    }

    public void place(WorldGenRegion region, BlockPos pos, StructurePlaceSettings settings, RandomSource random) {
        StructureTemplateManager templateManager = region.m_7654_().m_236738_();

        StructureTemplate template = templateManager.m_230359_(this.structureLocation);

        // A missing template only logs a warning and places nothing, so generation carries on
        // instead of failing the chunk.
        if (template == null) {
            BackroomsMod.LOGGER.warn("Template {} not found!", this.structureLocation);
            return;
        }

        // The same position is passed for both position arguments, and flag 3 both notifies
        // neighbouring blocks and sends the block changes to clients.
        template.m_230328_(region, pos, pos, settings, random, 3);
    }
}
