// Stand-in for Minecraft 1.20.1's TargetGoal: keeps the mob's target while it stays alive, in range and attackable.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected LivingEntity targetMob;

    protected TargetGoal(Mob mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    /**
     * Unlike Minecraft, team membership and the mob's canAttack check are ignored here.
     */
    boolean attackable(LivingEntity target) {
        if (target == null || target == mob || !target.m_6084_()) return false;
        if (target instanceof Player player && (player.m_7500_() || player.m_5833_())) return false;
        double range = mob.m_21133_(Attributes.f_22277_);
        return mob.m_20280_(target) <= range * range;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_() != null ? mob.m_5448_() : targetMob;
        return attackable(target);
    }

    @Override
    public void m_8056_() {
        mob.m_6710_(targetMob);
    }

    @Override
    public void m_8041_() {
        mob.m_6710_(null);
        targetMob = null;
    }
}
