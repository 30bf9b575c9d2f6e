/*
 * Gives the water blocker block an entity of its registered type that holds no data and has no
 * ticking or behaviour of its own. It only passes its position and state to the superclass.
 */
package fr.mivadex.mbackrooms.block.be;

import fr.mivadex.mbackrooms.block.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class WaterBlockerBlockEntity extends BlockEntity {
    public WaterBlockerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.WATER_BLOCKER.get(), pos, state);
    }
}
