package fr.mivadex.mbackrooms.entity.custom;

import fr.mivadex.mbackrooms.entity.ai.MoveOnXAxisGoal;
import fr.mivadex.mbackrooms.sound.ModSounds;

import java.util.Arrays;
import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * The Level 2 chaser. It has no target goals: MoveOnXAxisGoal slides it along +X on the ground,
 * down the corridor behind the player. LevelTwoSpawnHandler spawns it and removes it after a
 * while; LevelOneTeleporterBlock removes it when the player leaves.
 */
public class LevelTwoEntity extends Monster {
    public LevelTwoEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Built when the class is first loaded, so these sounds must be registered by then.
     */
    private static final List<SoundEvent> AMBIENT_SOUNDS = Arrays.asList(
            ModSounds.LEVEL_TWO_ENTITY_AMBIANT_1.get(),
            ModSounds.LEVEL_TWO_ENTITY_AMBIANT_2.get(),
            ModSounds.LEVEL_TWO_ENTITY_AMBIANT_3.get(),
            ModSounds.LEVEL_TWO_ENTITY_AMBIANT_4.get(),
            ModSounds.LEVEL_TWO_ENTITY_AMBIANT_5.get(),
            ModSounds.LEVEL_TWO_ENTITY_AMBIANT_6.get()
    );

    // Goals
    protected void m_8099_() {
        // 0.4 blocks per tick, 8 blocks per second: faster than a sprinting player.
        this.f_21345_.m_25352_(1, new MoveOnXAxisGoal(this, 0.4D));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Animal.m_21183_()
                .m_22268_(Attributes.f_22276_, 100.0D)
                .m_22268_(Attributes.f_22277_, 80.0D)
                .m_22268_(Attributes.f_22279_, 0.4D)
                .m_22268_(Attributes.f_22285_, 0.10000000149011612D)
                .m_22268_(Attributes.f_22282_, 0.5D)
                .m_22268_(Attributes.f_22281_, 20.0D);
    }

    @Override
    protected SoundEvent m_7515_() {
        return AMBIENT_SOUNDS.get(this.f_19796_.m_188503_(AMBIENT_SOUNDS.size()));
    }

    @Override
    public boolean m_21532_() {
        return false;
    }
}
