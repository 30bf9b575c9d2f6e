package fr.mivadex.mbackrooms.block.custom;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A plain block: everything it does comes from the properties ModBlocks gives it.
 */
public class ObservationGlassBlock extends Block {
    public ObservationGlassBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
