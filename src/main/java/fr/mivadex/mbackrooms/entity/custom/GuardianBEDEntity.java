/*
 * Configures a sturdier variant of BEDEntity with the same goal and targeting layout.
 * GBEDAttackGoal takes the place of BEDAttackGoal, and InvestigateSoundGoal fills priority 2 so
 * the mob can walk toward noises while the attack goal is not running. Its attribute values match
 * BEDEntity's except the first, 60 instead of 40, and the last, 10 instead of 8.
 */
package fr.mivadex.mbackrooms.entity.custom;

import fr.mivadex.mbackrooms.entity.ai.GBEDAttackGoal;
import fr.mivadex.mbackrooms.entity.ai.InvestigateSoundGoal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Tougher BED that guards its area: with no target it walks to the last noise a player made nearby
 * (InvestigateSoundGoal, fed by SoundListener), and it attacks through GBEDAttackGoal.
 */
public class GuardianBEDEntity extends Monster {
    public GuardianBEDEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    // Goals
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Speed 1.2 and false, the same arguments BEDEntity passes to its attack goal.
        this.f_21345_.m_25352_(1, new GBEDAttackGoal(this, 1.2D, false));
        // Below the attack goal, so a target always wins over a noise; both claim MOVE.
        this.f_21345_.m_25352_(2, new InvestigateSoundGoal(this));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 3.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 1.0D));

        // A target chosen here, whether the nearest player or an attacker, is what lets the attack
        // goal at priority 1 take precedence over investigating.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Animal.m_21183_()
                .m_22268_(Attributes.f_22276_, 60.0D)
                .m_22268_(Attributes.f_22277_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22285_, 0.10000000149011612D)
                .m_22268_(Attributes.f_22282_, 1.0D)
                .m_22268_(Attributes.f_22281_, 10.0D);
    }

    /**
     * Returns false unconditionally, the same as BEDEntity and DeathRatEntity.
     */
    @Override
    public boolean m_21532_() {
        return false;
    }
}
