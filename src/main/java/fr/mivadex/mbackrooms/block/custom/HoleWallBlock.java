package fr.mivadex.mbackrooms.block.custom;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A plain block: everything it does comes from the properties ModBlocks gives it.
 */
public class HoleWallBlock extends Block {
    public HoleWallBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
