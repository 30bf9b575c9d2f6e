/*
 * Melee goal for a VoltFishEntity. Whenever the enemy is within m_6639_ by squared distance,
 * m_6739_ turns the mob toward it and calls performAttack. performAttack strikes, applies
 * ELECTRIFIED for 60 ticks at amplifier 0, and then calls m_6074_ on the mob. attackCooldown is
 * set to 20 after each attack and counted down in m_8037_.
 */
package fr.mivadex.mbackrooms.entity.ai;

import fr.mivadex.mbackrooms.effect.ModEffects;
import fr.mivadex.mbackrooms.entity.custom.VoltFishEntity;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class VSAttackGoal extends MeleeAttackGoal {
    private final VoltFishEntity entity;
    private int attackCooldown; // Temps de recharge
    private static final int COOLDOWN_TICKS = 20; // 1 seconde à 20 TPS

    public VSAttackGoal(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
        this.entity = (VoltFishEntity)pMob;
    }

    protected void m_6739_(LivingEntity pEnemy, double pDistToEnemySqr) {
        // No m_25564_ check gates this, unlike the other attack goals, so the attack depends only
        // on reach.
        if (this.isEnemyWithinAttackDistance(pEnemy, pDistToEnemySqr)) {
            this.f_25540_.m_21563_().m_24946_(pEnemy.m_20185_(), pEnemy.m_20188_(), pEnemy.m_20189_());
            this.performAttack(pEnemy);
            attackCooldown = COOLDOWN_TICKS; // Réinitialise le cooldown
        }
    }

    private boolean isEnemyWithinAttackDistance(LivingEntity pEnemy, double pDistToEnemySqr) {
        return pDistToEnemySqr <= this.m_6639_(pEnemy);
    }

    protected void performAttack(LivingEntity pEnemy) {
        this.f_25540_.m_7327_(pEnemy);
        pEnemy.m_7292_(new MobEffectInstance(ModEffects.ELECTRIFIED.get(), 60, 0));
        this.f_25540_.m_6074_();
    }

    @Override
    public void m_8037_() {
        super.m_8037_();
        // Counts down once per call after the parent's tick and stops at 0.
        if (attackCooldown > 0) {
            attackCooldown--;
        }
    }
}
