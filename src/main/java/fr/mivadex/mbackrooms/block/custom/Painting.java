package fr.mivadex.mbackrooms.block.custom;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A picture hung on a wall. FACING is the vanilla horizontal facing, so level generators can set
 * it with BlockStateProperties; a player places it facing them, as any RotatingBlock.
 */
public class Painting extends RotatingBlock {
    public Painting(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
