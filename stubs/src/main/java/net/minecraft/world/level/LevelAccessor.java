// Stand-in for Minecraft 1.20.1's LevelAccessor: writing blocks, entities, ticks, sounds of a level.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor extends LevelReader {
    /** setBlock: flags 1 notify neighbours, 2 send to clients, 16 skip shape updates. */
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    /** removeBlock */
    boolean m_7471_(BlockPos pos, boolean isMoving);

    /** addFreshEntity */
    boolean m_7967_(Entity entity);

    /** getRandom */
    RandomSource m_213780_();

    /** getServer */
    @Nullable
    MinecraftServer m_7654_();

    /** scheduleTick */
    void m_186460_(BlockPos pos, Block block, int delay);

    /** scheduleTick for a fluid: fluids do not flow here. */
    default void m_186469_(BlockPos pos, Fluid fluid, int delay) {
    }

    /** playSound: no sound is made. */
    default void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    /** addParticle: nothing is drawn. */
    default void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }

    /** gameEvent */
    default void m_142346_(@Nullable Entity entity, GameEvent event, BlockPos pos) {
    }

    /** getEntitiesOfClass */
    <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter);

    /** getEntitiesOfClass */
    default <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> true);
    }

    /** players */
    List<? extends Player> m_6907_();

    /** getNearestPlayer: the closest player within distance (any distance when negative). */
    @Nullable
    default Player m_45930_(Entity entity, double distance) {
        Player nearest = null;
        double best = -1;
        for (Player player : m_6907_()) {
            double d = player.m_20275_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
            if ((distance < 0 || d < distance * distance) && (best < 0 || d < best)) {
                best = d;
                nearest = player;
            }
        }
        return nearest;
    }
}
