// Stand-in for Minecraft 1.20.1's StructureTemplate: a saved block layout; templates are not shipped here, so each is empty.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;

public class StructureTemplate {
    private final Consumer<BlockPos> placed;

    StructureTemplate(Consumer<BlockPos> placed) {
        this.placed = placed;
    }

    /** placeInWorld: an empty template places nothing and reports false, as the game does; the manager notes where it was asked to go. */
    public boolean m_230328_(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
        placed.accept(pos);
        return false;
    }
}
