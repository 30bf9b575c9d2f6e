/*
 * Builds a small melee monster whose goals follow BEDEntity's layout but use DRAttackGoal. Its
 * attribute values are lower than BEDEntity's, except the third, which is higher, and the fourth,
 * which is equal. Three sound overrides share one static list of eight rat sounds. Each call draws
 * from that list on its own, so the same sound can repeat back to back, and the override that
 * takes a DamageSource ignores it.
 */
package fr.mivadex.mbackrooms.entity.custom;

import fr.mivadex.mbackrooms.entity.ai.DRAttackGoal;
import fr.mivadex.mbackrooms.sound.ModSounds;

import java.util.Arrays;
import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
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
 * Fast, weak melee mob. Its bites go through DRAttackGoal, which may infect the target with
 * Leptospirosis. All of its sounds are drawn from the eight rat sounds.
 */
public class DeathRatEntity extends Monster {
    public DeathRatEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Built when the class is first loaded, so the rat sounds must be registered by then.
     */
    private static final List<SoundEvent> SOUNDS = Arrays.asList(
            ModSounds.SOUND_RAT_1.get(),
            ModSounds.SOUND_RAT_2.get(),
            ModSounds.SOUND_RAT_3.get(),
            ModSounds.SOUND_RAT_4.get(),
            ModSounds.SOUND_RAT_5.get(),
            ModSounds.SOUND_RAT_6.get(),
            ModSounds.SOUND_RAT_7.get(),
            ModSounds.SOUND_RAT_8.get()
    );

    // Goals
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Same slot as BEDAttackGoal in BEDEntity, but with true as the third argument instead of
        // false.
        this.f_21345_.m_25352_(1, new DRAttackGoal(this, 1.2D, true));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 3.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 1.0D));

        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Compared with BEDEntity: 10 instead of 40, 30 instead of 40, 0.35 instead of 0.25, 0.2
        // instead of 1.0 and 3 instead of 8. The fourth value is the same float 0.1.
        return Animal.m_21183_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22277_, 30.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22285_, 0.10000000149011612D)
                .m_22268_(Attributes.f_22282_, 0.2D)
                .m_22268_(Attributes.f_22281_, 3.0D);
    }

    @Override
    protected SoundEvent m_7515_() {
        // The bound is SOUNDS.size(), so the index runs from 0 to 7 and each of the eight sounds
        // is equally likely. The list must stay non-empty for the draw to have a valid bound.
        return SOUNDS.get(this.f_19796_.m_188503_(SOUNDS.size()));
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        // The damage source is not consulted, so every kind of damage draws from the same eight
        // sounds.
        return SOUNDS.get(this.f_19796_.m_188503_(SOUNDS.size()));
    }

    @Override
    protected SoundEvent m_5592_() {
        return SOUNDS.get(this.f_19796_.m_188503_(SOUNDS.size()));
    }

    @Override
    public boolean m_21532_() {
        return false;
    }
}
