// Stand-in for Minecraft 1.20.1's WorldGenRegion: the view of a level a generator writes one new chunk through.
package net.minecraft.server.level;

import java.util.List;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public class WorldGenRegion implements WorldGenLevel {
    private final ServerLevel level;
    private final RandomSource random;

    WorldGenRegion(ServerLevel level, ChunkAccess center, long seed) {
        this.level = level;
        // Seeded from the level seed and chunk position, not the game's world-gen random factory,
        // so draws differ from the game's.
        this.random = RandomSource.m_216335_(seed ^ positionSeed(center.m_7697_().m_45604_(), 0, center.m_7697_().m_45605_()));
    }

    /** The game's positional seed (Mth.getSeed), so neighbouring chunks draw unrelated numbers. */
    private static long positionSeed(int x, int y, int z) {
        long l = (long) (x * 3129871) ^ (long) z * 116129781L ^ (long) y;
        l = l * l * 42317861L + l * 11L;
        return l >> 16;
    }

    @Override
    public ServerLevel m_6018_() {
        return level;
    }

    @Override
    @Nullable
    public MinecraftServer m_7654_() {
        return level.m_7654_();
    }

    @Override
    public RandomSource m_213780_() {
        return random;
    }

    @Override
    public boolean m_5776_() {
        return false;
    }

    @Override
    public int m_141928_() {
        return level.m_141928_();
    }

    @Override
    public int m_141937_() {
        return level.m_141937_();
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return level.m_8055_(pos);
    }

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return level.m_7702_(pos);
    }

    /** setBlock: stored with no block updates, as during generation. */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        level.setBlockRaw(pos, state);
        return true;
    }

    @Override
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    @Override
    public boolean m_7967_(Entity entity) {
        return level.m_7967_(entity);
    }

    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
        level.m_186460_(pos, block, delay);
    }

    /** getChunk: the chunk as it is, without generating it. */
    @Override
    public ChunkAccess m_6325_(int chunkX, int chunkZ) {
        // Gives a view of any chunk, where the game throws for one outside the region being
        // generated.
        return new ChunkAccess(new ChunkPos(chunkX, chunkZ), level);
    }

    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        return level.m_6924_(type, x, z);
    }

    @Override
    public Holder<Biome> m_204166_(BlockPos pos) {
        return level.m_204166_(pos);
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        // The game's region returns no entities or players here; this stub returns the level's.
        return level.m_6443_(type, box, filter);
    }

    @Override
    public List<? extends Player> m_6907_() {
        return level.m_6907_();
    }
}
