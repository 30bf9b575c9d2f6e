/*
 * Runs a lamp whose LIT flag sets its light level and whose BLINKING flag drives a flicker loop.
 * While BLINKING is set, each scheduled tick plays one of two sounds, flips LIT and schedules the
 * next tick, so the lamp keeps toggling until some caller clears BLINKING. Public helpers start
 * blinking or leave the lamp steadily on or off; each rereads the block at the position and writes
 * only if it is still a ZeroLampBlock, using flag 2, which sends the change to clients without
 * notifying neighbours.
 */
package fr.mivadex.mbackrooms.block.custom;

import fr.mivadex.mbackrooms.sound.ModSounds;

import java.util.Arrays;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class ZeroLampBlock extends Block {
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;
    public static final BooleanProperty BLINKING = BooleanProperty.m_61465_("blinking");

    private static final List<SoundEvent> LAMP_ON_SOUNDS = Arrays.asList(
            ModSounds.LAMP_ON_5.get(),
            ModSounds.LAMP_ON_6.get()
    );

    /**
     * Picks an index below the list size, 0 or 1 with two sounds, and plays it with a null player
     * so every nearby player hears it, at half volume and normal pitch.
     */
    private void playRandomLampOnSound(ServerLevel level, BlockPos pos) {
        SoundEvent randomSound = LAMP_ON_SOUNDS.get(level.f_46441_.m_188503_(LAMP_ON_SOUNDS.size()));
        level.m_5594_(null, pos, randomSound, SoundSource.BLOCKS, 0.5F, 1.0F);
    }

    public ZeroLampBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // New lamps start lit and steady.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(LIT, true)
                .m_61124_(BLINKING, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LIT, BLINKING);
    }

    @Override
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
        // Light follows LIT alone, so a blinking lamp alternates between level 10 and dark on each
        // flip.
        return state.m_61143_(LIT) ? 10 : 0;
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return state.m_61143_(BLINKING);
    }

    @Override
    public void m_213897_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // Once BLINKING is cleared no new tick is scheduled, which ends the loop. The next delay
        // is 4 plus a draw below 4, so 4 to 7 ticks; e.g. a draw of 2 waits 6 ticks.
        if (pState.m_61143_(BLINKING)) {
            playRandomLampOnSound(pLevel, pPos);
            pLevel.m_7731_(pPos, pState.m_61124_(LIT, !pState.m_61143_(LIT)), 2);
            pLevel.m_186460_(pPos, this, 4 + pRandom.m_188503_(4));
        }
    }

    /**
     * Leaves the same end state as stopBlinkingAndTurnOff but plays no sound.
     */
    public void stopBlinkingAndTurnOffAfterDuration(ServerLevel pLevel, BlockPos pPos) {
        BlockState state = pLevel.m_8055_(pPos);
        if (state.m_60734_() instanceof ZeroLampBlock) {
            pLevel.m_7731_(pPos, state.m_61124_(BLINKING, false).m_61124_(LIT, false), 2);
        }
    }

    public void stopBlinkingAndTurnOff(ServerLevel pLevel, BlockPos pPos) {
        playRandomLampOnSound(pLevel, pPos);
        BlockState state = pLevel.m_8055_(pPos);
        if (state.m_60734_() instanceof ZeroLampBlock) {
            pLevel.m_7731_(pPos, state.m_61124_(BLINKING, false).m_61124_(LIT, false), 2);
        }
    }

    public void turnOnAndStopBlinking(ServerLevel pLevel, BlockPos pPos) {
        playRandomLampOnSound(pLevel, pPos);
        BlockState state = pLevel.m_8055_(pPos);
        if (state.m_60734_() instanceof ZeroLampBlock) {
            pLevel.m_7731_(pPos, state.m_61124_(BLINKING, false).m_61124_(LIT, true), 2);
        }
    }

    public void startBlinkingForDuration(ServerLevel pLevel, BlockPos pPos, int durationTicks) {
        BlockState state = pLevel.m_8055_(pPos);
        if (state.m_60734_() instanceof ZeroLampBlock) {
            pLevel.m_7731_(pPos, state.m_61124_(BLINKING, true), 2);
            // A tick 2 ticks out starts the flip loop in the tick method.
            pLevel.m_186460_(pPos, this, 2);
            pLevel.m_186460_(pPos, this, durationTicks);
            pLevel.m_186460_(pPos, this, durationTicks);
        }
    }
}
