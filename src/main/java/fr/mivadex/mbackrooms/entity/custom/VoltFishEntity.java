/*
 * Defines a hostile mob whose overrides set up a synced ATTACKING flag, its AI goals, its
 * attribute values, a client-side idle animation timer and random sounds. The tick override calls
 * super first and then runs setupAnimationStates only when the level's m_5776_ check holds, so
 * idleAnimationTimeout is advanced only on that side. createAttributes is static and is consumed
 * by ModEventBusEvents when attributes are registered. SOUNDS is shared by all three sound
 * methods, each of which picks one entry at random per call.
 */
package fr.mivadex.mbackrooms.entity.custom;

import fr.mivadex.mbackrooms.entity.ai.VSAttackGoal;
import fr.mivadex.mbackrooms.sound.ModSounds;

import java.util.Arrays;
import java.util.List;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class VoltFishEntity extends Monster {
    /**
     * A Boolean kept in the synced entity data and defined once per class; m_8097_ registers it
     * with a default of false, so any read must come after that registration.
     */
    private static final EntityDataAccessor<Boolean> ATTACKING =
            SynchedEntityData.m_135353_(VoltFishEntity.class, EntityDataSerializers.f_135035_);

    public VoltFishEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Ticks left before the idle animation is restarted; it starts at 0, so the first qualifying
     * tick starts the animation at once.
     */
    private int idleAnimationTimeout = 0;

    @Override
    public void m_8119_() {
        super.m_8119_();

        if(this.m_9236_().m_5776_()) {
            setupAnimationStates();
        }
    }

    private void setupAnimationStates() {
        if(this.idleAnimationTimeout <= 0){
            // Draws a bounded random value below 40 and adds 80, so the next restart is 80 to 119
            // ticks away; a draw of 15, for example, gives 95 ticks.
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }
    }

    /**
     * In Pose.STANDING the blend target is partialTick times 6 capped at 1, otherwise 0, and it is
     * passed to f_267362_ with 0.2F. For example, partialTick 0.1 gives 0.6, while 0.5 gives 3.0,
     * clamped to 1.
     */
    protected void m_267689_(float partialTick) {
        float f;
        if (this.m_20089_() == Pose.STANDING) {
            f = Math.min(partialTick * 6.0F, 1.0F);
        } else {
            f = 0.0F;
        }

        this.f_267362_.m_267566_(f, 0.2F);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(ATTACKING, false);
    }

    /**
     * Lower priority numbers win, so floating (0) and VSAttackGoal (1) outrank looking at players
     * within 3 blocks (5) and idle looking (6). On the target side, the nearest player is chosen
     * before retaliating against whoever hurt the mob.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new VSAttackGoal(this,0.6, true));

        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 3F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
    }
    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Animal's base attribute set and overrides six attributes with fixed values;
        // each value belongs to the Attributes field it is paired with.
        return Animal.m_21183_()
                .m_22268_(Attributes.f_22276_, 6.0F)
                .m_22268_(Attributes.f_22277_, 40.0F)
                .m_22268_(Attributes.f_22279_, 0.5F)
                .m_22268_(Attributes.f_22285_, 0.1F)
                .m_22268_(Attributes.f_22282_, 0.5F)
                .m_22268_(Attributes.f_22281_, 5.0F);
    }
    /**
     * Built once when the class is initialized by calling get() on each ModSounds entry, so those
     * sounds must be resolvable by the time VoltFishEntity is first loaded.
     */
    private static final List<SoundEvent> SOUNDS = Arrays.asList(
        ModSounds.VOLT_FISH_00.get(),
        ModSounds.VOLT_FISH_01.get(),
        ModSounds.VOLT_FISH_02.get(),
        ModSounds.VOLT_FISH_03.get(),
        ModSounds.VOLT_FISH_04.get(),
        ModSounds.VOLT_FISH_05.get()
    );

    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        // The index is drawn below SOUNDS.size(), so any of the six clips can be returned and the
        // same clip may come twice in a row; the hurt and death methods below use the same draw.
        return SOUNDS.get(this.f_19796_.m_188503_(SOUNDS.size()));
    }
    @Nullable
    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SOUNDS.get(this.f_19796_.m_188503_(SOUNDS.size()));
    }
    @Nullable
    @Override
    protected SoundEvent m_5592_() {
        return SOUNDS.get(this.f_19796_.m_188503_(SOUNDS.size()));
    }
    @Override
    public boolean m_21532_() {
        return false;
    }
}
