/*
 * A light-emitting block that copies the properties of Blocks.f_50069_, sets both strength values
 * to 3.0 and reports a light value of 15. Its m_214162_ override may spawn two particles scattered
 * around the block centre, and its neighbour override forwards to the superclass before calling
 * m_7174_ for this position.
 */
package fr.mivadex.mbackrooms.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class ThirtySevenLampBlock extends Block {
    public ThirtySevenLampBlock() {
        // The lambda ignores its state argument, so every state of this block reports 15.
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60913_(3.0f, 3.0f).m_60953_((state) -> {
            return 15;
        }));
    }

    @Override
    public void m_6861_(BlockState state, Level world, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean isMoving) {
        super.m_6861_(state, world, pos, neighborBlock, neighborPos, isMoving);
        // Runs after the superclass handling, so any change that call makes is already in place
        // when m_7174_ is asked about this position.
        world.m_5518_().m_7174_(pos);
    }

    @Override
    public void m_214162_(BlockState stateIn, Level worldIn, BlockPos pos, RandomSource rand) {
        super.m_214162_(stateIn, worldIn, pos, rand);
        // Particles appear only when f_46443_ is true and the random boolean also comes up true,
        // so many calls emit nothing.
        if (worldIn.f_46443_ && worldIn.m_213780_().m_188499_()) {

            double x = pos.m_123341_() + 0.5D;
            double y = pos.m_123342_() + 0.5D;
            double z = pos.m_123343_() + 0.5D;

            for(int i = 0; i < 2; ++i) {
                // (r - 0.5) * 2.5 centres the offset on the block: r = 0.9 gives +1.0 and r = 0.1
                // gives -1.0, so particles can land outside the block's own cell.
                double offsetX = (rand.m_188500_() - 0.5D) * 2.5D;
                double offsetY = (rand.m_188500_() - 0.5D) * 2.5D;
                double offsetZ = (rand.m_188500_() - 0.5D) * 2.5D;

                // Same form with factor 0.02: r = 0.9 yields 0.008, so particles drift slowly.
                double velocityX = (rand.m_188500_() - 0.5D) * 0.02D;
                double velocityY = (rand.m_188500_() - 0.5D) * 0.02D;
                double velocityZ = (rand.m_188500_() - 0.5D) * 0.02D;

                worldIn.m_7106_(ParticleTypes.f_123810_, x + offsetX, y + offsetY, z + offsetZ, velocityX, velocityY, velocityZ);
            }
        }
    }
}
