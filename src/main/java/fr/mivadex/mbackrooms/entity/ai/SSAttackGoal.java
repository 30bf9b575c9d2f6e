/*
 * Plain melee goal for an SStealerEntity. m_6739_ attacks when the squared distance is within
 * m_6639_ and m_25564_ allows, calling m_25563_ and turning to the enemy first. performAttack only
 * calls m_7327_ on the enemy, and m_8037_ defers to the parent.
 */
package fr.mivadex.mbackrooms.entity.ai;

import fr.mivadex.mbackrooms.entity.custom.SStealerEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class SSAttackGoal extends MeleeAttackGoal {
    private final SStealerEntity entity;

    public SSAttackGoal(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
        this.entity = (SStealerEntity)pMob;
    }

    protected void m_6739_(LivingEntity pEnemy, double pDistToEnemySqr) {
        if (this.isEnemyWithinAttackDistance(pEnemy, pDistToEnemySqr) && this.m_25564_()) {
            this.m_25563_();
            this.f_25540_.m_21563_().m_24946_(pEnemy.m_20185_(), pEnemy.m_20188_(), pEnemy.m_20189_());
            this.performAttack(pEnemy);
        }

    }

    /**
     * Compares the parent's squared distance with m_6639_ for this enemy.
     */
    private boolean isEnemyWithinAttackDistance(LivingEntity pEnemy, double pDistToEnemySqr) {
        return pDistToEnemySqr <= this.m_6639_(pEnemy);
    }

    protected void performAttack(LivingEntity pEnemy) {
        this.f_25540_.m_7327_(pEnemy);
    }

    public void m_8037_() {
        super.m_8037_();
    }
}
