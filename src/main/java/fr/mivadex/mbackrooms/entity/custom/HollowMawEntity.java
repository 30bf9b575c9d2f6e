/*
 * Defines a Monster that keeps a public opacity value, raising it from 0 to 1 after it is created
 * and lowering it back to 0 after it takes damage. It also sets up an idle animation timer, goals
 * and attributes. Damage handling in m_6469_ only raises the synced SHOULD_FADE_OUT flag.
 * updateFadeEffect, called from m_8119_ only when the level's m_5776_ returns true, consumes that
 * flag and steps opacity. isFadingIn, isFadingOut and fadeTicks form a small state machine in
 * which at most one fade runs at a time, and fadeTicks restarts at 0 whenever a fade begins.
 */
package fr.mivadex.mbackrooms.entity.custom;

import fr.mivadex.mbackrooms.entity.ai.HMAttackGoal;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class HollowMawEntity extends Monster {

    /**
     * The fade code writes only values from 0 to 1 here, and each fade ends on an exact 0 or 1.
     */
    public float opacity = 0.0f;
    private int fadeTicks = 0;
    private static final int FADE_IN_DURATION = 10;
    private static final int FADE_OUT_DURATION = 50;
    /**
     * Starts true, so the first FADE_IN_DURATION calls of updateFadeEffect raise opacity from 0 to
     * 1 with no trigger needed.
     */
    private boolean isFadingIn = true;
    private boolean isFadingOut = false;

    private static final EntityDataAccessor<Boolean> ATTACKING =
            SynchedEntityData.m_135353_(HollowMawEntity.class, EntityDataSerializers.f_135035_);

    private static final EntityDataAccessor<Boolean> SHOULD_FADE_OUT =
            SynchedEntityData.m_135353_(HollowMawEntity.class, EntityDataSerializers.f_135035_);

    public HollowMawEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // Initialize EntityData in constructor
        this.f_19804_.m_135372_(SHOULD_FADE_OUT, false);
    }

    public final AnimationState idleAnimationState = new AnimationState();
    private int idleAnimationTimeout = 0;

    @Override
    public void m_8119_() {
        super.m_8119_();
        if(this.m_9236_().m_5776_()) {
            setupAnimationStates();
            updateFadeEffect();
        }
    }

    private void startFadeOut() {
        this.isFadingOut = true;
        this.isFadingIn = false;
        this.fadeTicks = 0;
        this.opacity = 1f;
    }


    private void startFadeIn() {
        this.isFadingIn = true;
        this.isFadingOut = false;
        this.fadeTicks = 0;
        this.opacity = 0f;
    }

    private void updateFadeEffect() {
        // First, check if we should start fading out based on the data parameter
        if (this.f_19804_.m_135370_(SHOULD_FADE_OUT) && !isFadingOut && !isFadingIn) {
            // A hit during the opening fade in leaves the flag set, because this check needs
            // isFadingIn to be false, so the fade out begins on the first call after the fade in
            // ends; clearing the flag afterwards means one raise starts one fade out.
            startFadeOut();
            // Reset the flag
            this.f_19804_.m_135381_(SHOULD_FADE_OUT, false);
        }



        // Handle the fade out process
        if (isFadingOut) {
            // With FADE_OUT_DURATION at 50, call 25 gives 1 - 25/50 = 0.5 and call 50 gives 0;
            // nothing here restarts a fade after that.
            fadeTicks++;
            // Decrease opacity linearly from 1 to 0 over FADE_OUT_DURATION ticks
            this.opacity = 1f - (float) fadeTicks / FADE_OUT_DURATION;

            // When the fade out is complete, set opacity to 0
            if (fadeTicks >= FADE_OUT_DURATION) {
                this.opacity = 0f;
                this.isFadingOut = false;
            }
        }
        // Handle the fade in process
        else if (isFadingIn) {
            // With FADE_IN_DURATION at 10, call 3 gives 0.3 and call 10 gives exactly 1.
            fadeTicks++;
            // Increase opacity linearly from 0 to 1 over FADE_IN_DURATION ticks
            this.opacity = (float) fadeTicks / FADE_IN_DURATION;

            // When the fade in is complete, set opacity to 1
            if (fadeTicks >= FADE_IN_DURATION) {
                this.opacity = 1f;
                this.isFadingIn = false;
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Only trigger the fade out if not already fading out
        if (amount > 0.0F && !isFadingOut) {
            // Trigger fade out effect through entity data, reset first so that every hit changes it
            this.f_19804_.m_135381_(SHOULD_FADE_OUT, false);
            // The flag is set before super runs, so it is raised even when super returns false;
            // zero or negative amounts never raise it.
            this.f_19804_.m_135381_(SHOULD_FADE_OUT, true);
        }
        return super.m_6469_(damageSource, amount);
    }

    private void setupAnimationStates() {
        // If m_188503_(40) returns 15, the timeout becomes 95 and the animation restarts again on
        // the 96th call after this one.
        if(this.idleAnimationTimeout <= 0) {
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }
    }

    protected void m_267689_(float pPartialTick) {
        float f;
        if(this.m_20089_() == Pose.STANDING) {
            // A pPartialTick of 0.1 gives 0.6, and any value from 1/6 upward is capped at 1.
            f = Math.min(pPartialTick * 6f, 1f);
        } else {
            f = 0.0F;
        }
        this.f_267362_.m_267566_(f, 0.2f);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ATTACKING, false);
    }

    // Goals
    public void m_8099_() {
        this.f_21345_.m_25352_(1, new HMAttackGoal(this, 1.38D, false));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 3.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 1.0D));

        // Three target entries share number 1, one for each of Mob, Player and Monster;
        // HurtByTargetGoal gets 2.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Mob.class, true));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Monster.class, true));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // 0.10000000149011612 is the exact double value of the float 0.1.
        return Animal.m_21183_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22277_, 80.0D)
                .m_22268_(Attributes.f_22279_, 0.28D)
                .m_22268_(Attributes.f_22285_, 0.10000000149011612D)
                .m_22268_(Attributes.f_22282_, 0.5D)
                .m_22268_(Attributes.f_22281_, 3.0D);
    }

    public boolean m_21532_() {
        return true;
    }
}
