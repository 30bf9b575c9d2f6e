/*
 * Defines a Monster that plays random sounds from a fixed list while its current target is a
 * player, along with an idle animation timer, goals and attributes. m_8119_ advances the idle
 * animation only when the level's m_5776_ returns true, but it runs checkAndPlayPursuitSound on
 * every call. That method keeps isPursuingPlayer in step with whether m_5448_ returns a Player.
 * Each sound goes through playRandomPursuitSound, which picks a list entry at random.
 */
package fr.mivadex.mbackrooms.entity.custom;

import fr.mivadex.mbackrooms.entity.ai.HLAttackGoal;
import fr.mivadex.mbackrooms.sound.ModSounds;

import java.util.Arrays;
import java.util.List;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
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

public class HowlerEntity extends Monster {

    private static final EntityDataAccessor<Boolean> ATTACKING =
            SynchedEntityData.m_135353_(HowlerEntity.class, EntityDataSerializers.f_135035_);

    public HowlerEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Holds the previous call's answer, so only the switch into pursuit plays an immediate sound,
     * rather than every call.
     */
    private boolean isPursuingPlayer = false;

    public final AnimationState idleAnimationState = new AnimationState();
    private int idleAnimationTimeout = 0;

    // List of sounds specifically for player pursuit
    private static final List<SoundEvent> PURSUIT_SOUNDS = Arrays.asList(
            ModSounds.SOUND_HOWLER.get(),
            ModSounds.SOUND_HOWLER_1.get(),
            ModSounds.SOUND_HOWLER_2.get(),
            ModSounds.SOUND_HOWLER_3.get(),
            ModSounds.SOUND_HOWLER_4.get(),
            ModSounds.SOUND_HOWLER_5.get(),
            ModSounds.SOUND_HOWLER_6.get(),
            ModSounds.SOUND_HOWLER_7.get(),
            ModSounds.SOUND_HOWLER_8.get()
    );

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Only the animation is limited to the m_5776_ branch; the sound check after it runs
        // either way.
        if(this.m_9236_().m_5776_()) {
            setupAnimationStates();
        }

        // Check and play pursuit sound
        checkAndPlayPursuitSound();
    }

    private void setupAnimationStates() {
        if(this.idleAnimationTimeout <= 0) {
            // If m_188503_(40) returns 0, the timeout becomes 80 and the idle animation restarts
            // on the 81st call after this one.
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }
    }

    protected void m_267689_(float pPartialTick) {
        float f;
        if(this.m_20089_() == Pose.STANDING) {
            // The value is scaled by 6 and capped at 1, so a pPartialTick of 0.05 gives 0.3; poses
            // other than STANDING pass 0.
            f = Math.min(pPartialTick * 6F, 1f);
        } else {
            f = 0.0F;
        }
        this.f_267362_.m_267566_(f, 0.2F);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ATTACKING, false);
    }

    // Goals
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new HLAttackGoal(this, 1.39D, false));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 3.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 1.0D));

        // Player is the only class given to NearestAttackableTargetGoal here.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Animal.m_21183_()
                .m_22268_(Attributes.f_22276_, 100.0D)
                .m_22268_(Attributes.f_22277_, 80.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22285_, 0.10000000149011612D)
                .m_22268_(Attributes.f_22282_, 0.5D)
                .m_22268_(Attributes.f_22281_, 16.0D);
    }

    // Method to play the sound when the entity enters pursuit state
    private void checkAndPlayPursuitSound() {
        // Check if the entity is pursuing a player
        if (this.m_5448_() instanceof Player && !isPursuingPlayer) {
            // Entering pursuit plays one sound at once; if f_19797_ is also a multiple of 37 on
            // this call, the check below plays a second one.
            isPursuingPlayer = true;
            playRandomPursuitSound();
        }
        // Reset pursuit state if no longer targeting a player
        else if (!(this.m_5448_() instanceof Player) && isPursuingPlayer) {
            // A null target also fails instanceof, so losing the target ends pursuit, and the next
            // Player target plays an immediate sound again.
            isPursuingPlayer = false;
        }

        // Periodically play a sound while pursuing the player
        if (isPursuingPlayer && this.f_19797_ % 37 == 0) {
            // Plays fall on f_19797_ values 37, 74, 111 and so on, fixed by that count and not by
            // when pursuit began.
            playRandomPursuitSound();
        }
    }

    // Method to play a random sound from the pursuit sounds list
    private void playRandomPursuitSound() {
        // The bound is the list size, 9, so entries can be added or removed without changing this
        // call.
        SoundEvent randomSound = PURSUIT_SOUNDS.get(
                this.f_19796_.m_188503_(PURSUIT_SOUNDS.size())
        );
        this.m_9236_().m_5594_(
                null,
                this.m_20183_(),
                randomSound,
                SoundSource.HOSTILE,
                5.0F,
                1.0F
        );
    }

    public boolean m_21532_() {
        return false;
    }
}
