// Stand-in for Minecraft 1.20.1's HurtByTargetGoal: targets whoever last hurt the mob.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    private int timestamp;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        // The classes to ignore are dropped in this stub.
        super(mob);
    }

    @Override
    public boolean m_8036_() {
        return mob.m_21213_() != timestamp && attackable(mob.m_21188_());
    }

    @Override
    public void m_8056_() {
        targetMob = mob.m_21188_();
        timestamp = mob.m_21213_();
        super.m_8056_();
    }
}
