package fr.mivadex.mbackrooms.entity.ai;

import fr.mivadex.mbackrooms.entity.custom.BEDEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class BEDAttackGoal extends MeleeAttackGoal {
    private final BEDEntity entity;

    public BEDAttackGoal(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
        // The cast throws ClassCastException if this goal is given any mob other than a BEDEntity.
        this.entity = (BEDEntity) pMob;
    }

    @Override
    protected void m_6739_(LivingEntity pEnemy, double pDistToEnemySqr) {
        // The hit is skipped when both this.entity and f_25540_ return true from m_5803_.
        // Otherwise it lands whenever the enemy is within reach and the base cooldown is over.
        if (this.isEnemyWithinAttackDistance(pEnemy, pDistToEnemySqr) && this.m_25564_() && !(this.entity.m_5803_() && this.f_25540_.m_5803_())) {
            this.m_25563_();
            this.f_25540_.m_21563_().m_24946_(pEnemy.m_20185_(), pEnemy.m_20188_(), pEnemy.m_20189_());
            this.performAttack(pEnemy);
        }
    }

    private boolean isEnemyWithinAttackDistance(LivingEntity pEnemy, double pDistToEnemySqr) {
        // pDistToEnemySqr is a squared distance, so m_6639_ must also give a squared reach for
        // this comparison to hold.
        return pDistToEnemySqr <= this.m_6639_(pEnemy);
    }

    protected void performAttack(LivingEntity pEnemy) {
        this.f_25540_.m_7327_(pEnemy);
    }

    @Override
    public void m_8037_()
    {
        super.m_8037_();
    }
}
