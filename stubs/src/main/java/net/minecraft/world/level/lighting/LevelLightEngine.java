// Stand-in for Minecraft 1.20.1's LevelLightEngine: there is no lighting, so checks do nothing.
package net.minecraft.world.level.lighting;

import net.minecraft.core.BlockPos;

public class LevelLightEngine {
    /** checkBlock */
    public void m_7174_(BlockPos pos) {
    }
}
