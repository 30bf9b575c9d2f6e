/*
 * Melee goal for GuardianBEDEntity that turns the mob toward the enemy through m_21563_().m_24946_
 * and hits with m_7327_. A hit happens only when the squared distance is within m_6639_ and the
 * base goal's m_25564_ check passes.
 */
package fr.mivadex.mbackrooms.entity.ai;

import fr.mivadex.mbackrooms.entity.custom.GuardianBEDEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class GBEDAttackGoal extends MeleeAttackGoal {
    private final GuardianBEDEntity entity;

    public GBEDAttackGoal(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
        // Any PathfinderMob that is not a GuardianBEDEntity fails this cast with a
        // ClassCastException.
        this.entity = (GuardianBEDEntity) pMob;
    }

    @Override
    protected void m_6739_(LivingEntity pEnemy, double pDistToEnemySqr) {
        // Unlike BEDAttackGoal, there is no extra condition here: any enemy within reach is hit
        // once the base cooldown is over.
        if (this.isEnemyWithinAttackDistance(pEnemy, pDistToEnemySqr) && this.m_25564_()) {
            // m_25563_ is called before the hit, so it runs even if the hit itself has no effect.
            this.m_25563_();
            this.f_25540_.m_21563_().m_24946_(pEnemy.m_20185_(), pEnemy.m_20188_(), pEnemy.m_20189_());
            this.performAttack(pEnemy);
        }
    }

    private boolean isEnemyWithinAttackDistance(LivingEntity pEnemy, double pDistToEnemySqr) {
        // Both sides are squared, and equality counts as in reach.
        return pDistToEnemySqr <= this.m_6639_(pEnemy);
    }

    protected void performAttack(LivingEntity pEnemy) {
        this.f_25540_.m_7327_(pEnemy);
    }

    @Override
    public void m_8037_()
    {
        // Only delegates, so all per-tick behaviour comes from MeleeAttackGoal.
        super.m_8037_();
    }
}
