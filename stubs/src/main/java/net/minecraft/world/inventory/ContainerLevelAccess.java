// Stand-in for Minecraft 1.20.1's ContainerLevelAccess: the level and position a menu belongs to, if any.
package net.minecraft.world.inventory;

import java.util.Optional;
import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {
    /** NULL */
    ContainerLevelAccess f_39287_ = new ContainerLevelAccess() {
        @Override
        public <T> Optional<T> m_6721_(BiFunction<Level, BlockPos, T> function) {
            return Optional.empty();
        }
    };

    /** create */
    static ContainerLevelAccess m_39289_(Level level, BlockPos pos) {
        return new ContainerLevelAccess() {
            @Override
            public <T> Optional<T> m_6721_(BiFunction<Level, BlockPos, T> function) {
                return Optional.ofNullable(function.apply(level, pos));
            }
        };
    }

    /** evaluate */
    <T> Optional<T> m_6721_(BiFunction<Level, BlockPos, T> function);

    /** evaluate, with a default */
    default <T> T m_39299_(BiFunction<Level, BlockPos, T> function, T defaultValue) {
        return m_6721_(function).orElse(defaultValue);
    }
}
