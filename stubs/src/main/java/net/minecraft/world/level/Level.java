// Stand-in for Minecraft 1.20.1's Level: the blocks, block entities, entities, ticks and time of one dimension.
package net.minecraft.world.level;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.phys.AABB;

/**
 * Keeps all blocks in one in-memory store of chunk arrays that any write creates, with no chunk
 * loading or generation, unlike the game, whose level reads and writes only loaded chunks.
 */
public abstract class Level implements LevelAccessor {
    /** OVERWORLD */
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    /** isClientSide */
    public final boolean f_46443_;
    /** random */
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final Data data;

    /** What a server level and the client's view of it share. */
    private static final class Data {
        final ResourceKey<Level> dimension;
        final int minY;
        final int height;
        final BiomeSource biomes;
        final Long2ObjectOpenHashMap<BlockState[][]> chunks = new Long2ObjectOpenHashMap<>();
        final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
        final List<Entity> entities = new ArrayList<>();
        final List<ScheduledTick> ticks = new ArrayList<>();
        final GameRules rules = new GameRules();
        final LevelLightEngine light = new LevelLightEngine();
        final RegistryAccess registries = new RegistryAccess();
        long gameTime;
        long dayTime;

        Data(ResourceKey<Level> dimension, int minY, int height, BiomeSource biomes) {
            this.dimension = dimension;
            this.minY = minY;
            this.height = height;
            this.biomes = biomes;
        }
    }

    private record ScheduledTick(BlockPos pos, Block block, long due) {
    }

    protected Level(ResourceKey<Level> dimension, int minY, int height, BiomeSource biomes, boolean isClientSide) {
        this.data = new Data(dimension, minY, height, biomes);
        this.f_46443_ = isClientSide;
    }

    /** A second view of the same blocks, entities and time (the client's view of a server level). */
    protected Level(Level shared, boolean isClientSide) {
        this.data = shared.data;
        this.f_46443_ = isClientSide;
    }

    /** dimension */
    public ResourceKey<Level> m_46472_() {
        return data.dimension;
    }

    @Override
    public boolean m_5776_() {
        return f_46443_;
    }

    @Override
    public RandomSource m_213780_() {
        return f_46441_;
    }

    @Override
    @Nullable
    public MinecraftServer m_7654_() {
        return null;
    }

    @Override
    public int m_141928_() {
        return data.height;
    }

    @Override
    public int m_141937_() {
        return data.minY;
    }

    /** getGameTime */
    public long m_46467_() {
        return data.gameTime;
    }

    /** getDayTime */
    public long m_46468_() {
        return data.dayTime;
    }

    /** Host plumbing: one tick of game time and day time. */
    protected void advanceTime() {
        data.gameTime++;
        data.dayTime++;
    }

    /** Host plumbing: the day time, as ServerLevel.setDayTime sets it. */
    protected void dayTime(long time) {
        data.dayTime = time;
    }

    /** getGameRules */
    public GameRules m_46469_() {
        return data.rules;
    }

    /** getDifficulty */
    public Difficulty m_46791_() {
        // A fixed NORMAL, unlike the game, which reads the difficulty from the world's saved data.
        return Difficulty.NORMAL;
    }

    /** getLightEngine */
    public LevelLightEngine m_5518_() {
        return data.light;
    }

    /** registryAccess */
    public RegistryAccess m_9598_() {
        return data.registries;
    }

    @Override
    public Holder<Biome> m_204166_(BlockPos pos) {
        return data.biomes.biomeAt(pos);
    }

    private static long key(int chunkX, int chunkZ) {
        return ChunkPos.m_45589_(chunkX, chunkZ);
    }

    private boolean outside(int y) {
        return y < data.minY || y >= data.minY + data.height;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        int y = pos.m_123342_();
        if (!outside(y)) {
            BlockState[][] chunk = data.chunks.get(key(pos.m_123341_() >> 4, pos.m_123343_() >> 4));
            if (chunk != null) {
                BlockState[] section = chunk[(y - data.minY) >> 4];
                if (section != null) {
                    BlockState state = section[((y & 15) << 8) | ((pos.m_123343_() & 15) << 4) | (pos.m_123341_() & 15)];
                    if (state != null) {
                        return state;
                    }
                }
            }
        }
        // Positions outside the height range also give plain air here, where the game gives void
        // air.
        return Blocks.f_50016_.m_49966_();
    }

    private BlockState store(int x, int y, int z, BlockState state) {
        BlockState[][] chunk = data.chunks.computeIfAbsent(key(x >> 4, z >> 4), k -> new BlockState[(data.height + 15) >> 4][]);
        int s = (y - data.minY) >> 4;
        if (chunk[s] == null) {
            chunk[s] = new BlockState[4096];
        }
        int i = ((y & 15) << 8) | ((z & 15) << 4) | (x & 15);
        BlockState old = chunk[s][i];
        chunk[s][i] = state;
        return old == null ? Blocks.f_50016_.m_49966_() : old;
    }

    private void addBlockEntity(BlockPos pos, BlockState state) {
        if (state.m_60734_() instanceof EntityBlock entityBlock && !data.blockEntities.containsKey(pos)) {
            BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
            if (blockEntity != null) {
                blockEntity.m_142339_(this);
                data.blockEntities.put(pos, blockEntity);
            }
        }
    }

    /** getHeight: one above the highest non-air block of the column; the bottom where nothing is stored. */
    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored, so every type counts any non-air block, unlike the game,
        // where for example MOTION_BLOCKING skips blocks that neither block motion nor hold fluid.
        if (data.chunks.containsKey(key(x >> 4, z >> 4))) {
            for (int y = data.minY + data.height - 1; y >= data.minY; y--) {
                if (!m_8055_(new BlockPos(x, y, z)).m_60795_()) {
                    return y + 1;
                }
            }
        }
        return data.minY;
    }

    /** Host plumbing: stores a state with no block updates, as a chunk under generation does; returns the old one. */
    public BlockState setBlockRaw(BlockPos pos, BlockState state) {
        if (outside(pos.m_123342_())) {
            return state;
        }
        BlockPos at = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        BlockState old = store(at.m_123341_(), at.m_123342_(), at.m_123343_(), state);
        if (old.m_60734_() != state.m_60734_()) {
            data.blockEntities.remove(at);
        }
        addBlockEntity(at, state);
        return old;
    }

    private int updateDepth;

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (outside(pos.m_123342_())) {
            return false;
        }
        BlockPos at = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        BlockState old = store(at.m_123341_(), at.m_123342_(), at.m_123343_(), state);
        if (old == state) {
            return false;
        }
        if (!f_46443_) {
            old.m_60734_().m_6810_(old, this, at, state, false);
        }
        if (old.m_60734_() != state.m_60734_()) {
            data.blockEntities.remove(at);
        }
        if (!f_46443_) {
            state.m_60734_().m_6807_(state, this, at, old, false);
        }
        addBlockEntity(at, state);
        if ((flags & 1) != 0) {
            for (Direction direction : Direction.values()) {
                BlockPos next = at.m_121945_(direction);
                BlockState neighbour = m_8055_(next);
                neighbour.m_60734_().m_6861_(neighbour, this, next, state.m_60734_(), at, false);
            }
        }
        // The game also runs the indirect shape updates of the old and new states, which this stub
        // skips.
        if ((flags & 16) == 0 && updateDepth < 512) {
            updateDepth++;
            try {
                for (Direction direction : Direction.values()) {
                    BlockPos next = at.m_121945_(direction);
                    BlockState neighbour = m_8055_(next);
                    BlockState updated = neighbour.m_60734_().m_7417_(neighbour, direction.m_122424_(), state, this, next, at);
                    if (updated != neighbour) {
                        // An updated state of air is simply stored here, where the game destroys
                        // the block, dropping its items unless flag 32 is set.
                        m_7731_(next, updated, flags & ~33);
                    }
                }
            } finally {
                updateDepth--;
            }
        }
        return true;
    }

    @Override
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        // Always stores air with flags 3 and ignores isMoving, unlike the game, which leaves the
        // position's fluid as its block and adds flag 64 when moving.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /** sendBlockUpdated: the client sees the same blocks, so nothing to send. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return data.blockEntities.get(new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()));
    }

    @Override
    public ChunkAccess m_6325_(int chunkX, int chunkZ) {
        return new ChunkAccess(new ChunkPos(chunkX, chunkZ), this);
    }

    /** scheduleTick: ignored while the same block already has a tick pending there, as in the game. */
    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
        BlockPos at = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        if (data.ticks.stream().noneMatch(tick -> tick.pos().equals(at) && tick.block() == block)) {
            data.ticks.add(new ScheduledTick(at, block, data.gameTime + delay));
        }
    }

    /** Host plumbing: takes the scheduled ticks that are due, whose block is still in place, as position/block pairs. */
    protected List<Map.Entry<BlockPos, Block>> takeDueTicks() {
        List<Map.Entry<BlockPos, Block>> due = new ArrayList<>();
        data.ticks.removeIf(tick -> {
            if (tick.due() > data.gameTime) {
                return false;
            }
            if (m_8055_(tick.pos()).m_60734_() == tick.block()) {
                due.add(Map.entry(tick.pos(), tick.block()));
            }
            return true;
        });
        return due;
    }

    /** playLocalSound: only a client level plays sounds. */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
    }

    @Override
    public boolean m_7967_(Entity entity) {
        if (data.entities.contains(entity)) {
            return false;
        }
        data.entities.add(entity);
        return true;
    }

    /** Host plumbing: takes an entity out of this level (when it changes dimension). */
    public void removeEntity(Entity entity) {
        data.entities.remove(entity);
    }

    /** Host plumbing: the entities in this level that are not removed. */
    public List<Entity> getAllEntities() {
        data.entities.removeIf(Entity::m_213877_);
        return new ArrayList<>(data.entities);
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : getAllEntities()) {
            if (type.isInstance(entity) && entity.m_20191_().m_82381_(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    @Override
    public List<? extends Player> m_6907_() {
        List<Player> players = new ArrayList<>();
        for (Entity entity : getAllEntities()) {
            if (entity instanceof Player player) {
                players.add(player);
            }
        }
        return players;
    }
}
