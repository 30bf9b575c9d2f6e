// Stand-in for Minecraft 1.20.1's AnimationState: whether an entity animation runs and since which tick.
package net.minecraft.world.entity;

public class AnimationState {
    private long startTick = Long.MAX_VALUE;

    /** start */
    public void m_216977_(int tick) {
        startTick = tick;
    }

    /** animateWhen */
    public void m_246184_(boolean condition, int tick) {
        if (!condition) m_216973_();
        else if (!m_216984_()) m_216977_(tick);
    }

    /** stop */
    public void m_216973_() {
        startTick = Long.MAX_VALUE;
    }

    /** isStarted */
    public boolean m_216984_() {
        return startTick != Long.MAX_VALUE;
    }
}
