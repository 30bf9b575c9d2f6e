// Stand-in for Minecraft 1.20.1's LevelHeightAccessor: the build height range of a level.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    /** getHeight */
    int m_141928_();

    /** getMinBuildHeight */
    int m_141937_();

    /** getMaxBuildHeight */
    default int m_151558_() {
        return m_141937_() + m_141928_();
    }
}
