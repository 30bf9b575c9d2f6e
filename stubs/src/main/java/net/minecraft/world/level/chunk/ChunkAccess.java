// Stand-in for Minecraft 1.20.1's ChunkAccess: one 16x16 column of a level, read and written in place.
package net.minecraft.world.level.chunk;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ChunkAccess implements BlockGetter {
    private final ChunkPos pos;
    private final Level level;

    public ChunkAccess(ChunkPos pos, Level level) {
        this.pos = pos;
        this.level = level;
    }

    /** getPos */
    public ChunkPos m_7697_() {
        return pos;
    }

    /** The position in this chunk: x and z are taken modulo 16, as the game does. */
    private BlockPos inChunk(BlockPos p) {
        return new BlockPos(pos.m_45604_() + (p.m_123341_() & 15), p.m_123342_(), pos.m_45605_() + (p.m_123343_() & 15));
    }

    /** setBlockState: stored with no block updates; returns the old state. */
    @Nullable
    public BlockState m_6978_(BlockPos p, BlockState state, boolean isMoving) {
        return level.setBlockRaw(inChunk(p), state);
    }

    @Override
    public BlockState m_8055_(BlockPos p) {
        return level.m_8055_(inChunk(p));
    }

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos p) {
        return level.m_7702_(inChunk(p));
    }

    @Override
    public int m_141928_() {
        return level.m_141928_();
    }

    @Override
    public int m_141937_() {
        return level.m_141937_();
    }
}
