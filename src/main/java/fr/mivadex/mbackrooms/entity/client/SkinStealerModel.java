/*
 * Poses a player-shaped model for SkinStealerEntity. Each pose update first applies the standard
 * player pose. While the entity's synced transforming flag is on, it replaces that pose with a
 * distorted one: the head is turned and tilted, every part trembles, large twitches fire in
 * periodic windows, and the arms jump to random targets that refresh every two seconds of
 * wall-clock time. The outer-layer parts then copy the inner rotations. Last, a synced attacking
 * flag overrides both arms' yaw with an opposite sine swing, whatever the transforming state. The
 * random source, arm targets and timer are per-instance fields, so every entity drawn with one
 * instance shares them.
 */
package fr.mivadex.mbackrooms.entity.client;

import fr.mivadex.mbackrooms.entity.custom.SkinStealerEntity;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.util.RandomSource;

public class SkinStealerModel extends PlayerModel<SkinStealerEntity> {
    /**
     * One source per model instance, drawn from on every transforming frame for tremble and tic
     * noise, so poses differ from frame to frame.
     */
    private final RandomSource random = RandomSource.m_216327_();

    // Variables pour stocker les rotations cibles et les timestamps
    private float targetRightArmXRot;
    private float targetRightArmYRot;
    private float targetRightArmZRot;
    private float targetLeftArmXRot;
    private float targetLeftArmYRot;
    private float targetLeftArmZRot;

    // Variable pour gérer le temporisateur
    private long lastArmTicTime = 0;

    /**
     * Seeds the arm targets so they hold real angles from construction onward.
     */
    public SkinStealerModel(ModelPart root, boolean slim) {
        super(root, slim);
        setRandomArmTargets();
    }

    /**
     * Delegates unchanged to the player mesh builder, so this model's geometry is the standard
     * player mesh for the given deformation and slim flag.
     */
    public static MeshDefinition m_170825_(CubeDeformation deformation, boolean slim) {
        return PlayerModel.m_170825_(deformation, slim);
    }

    /**
     * Each angle is (u − 0.5) × range in degrees, converted to radians, with u a random float in
     * [0,1). That gives X in ±20°, Y in ±15° and Z in ±10°. For example, u = 0.75 on X gives 0.25
     * × 40 = 10°, about 0.1745 rad.
     */
    private void setRandomArmTargets() {
        this.targetRightArmXRot = (float)Math.PI / 180F * (random.m_188501_() - 0.5F) * 40.0F;
        this.targetRightArmYRot = (float)Math.PI / 180F * (random.m_188501_() - 0.5F) * 30.0F;
        this.targetRightArmZRot = (float)Math.PI / 180F * (random.m_188501_() - 0.5F) * 20.0F;

        this.targetLeftArmXRot = (float)Math.PI / 180F * (random.m_188501_() - 0.5F) * 40.0F;
        this.targetLeftArmYRot = (float)Math.PI / 180F * (random.m_188501_() - 0.5F) * 30.0F;
        this.targetLeftArmZRot = (float)Math.PI / 180F * (random.m_188501_() - 0.5F) * 20.0F;
    }

    @Override
    public void m_6973_(SkinStealerEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The standard pose is computed first. The transforming branch then overwrites it, and the
        // attacking block at the end overwrites the arm yaw last.
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // Read from the entity's synced data, so the client poses from the state the server set.
        boolean isTransforming = entity.m_20088_().m_135370_(SkinStealerEntity.IS_TRANSFORMING);

        if (isTransforming) {
            // Reset all parts to idle state to ensure full control
            this.f_102808_.f_104203_ = 0.0F;
            this.f_102808_.f_104204_ = 0.0F;
            this.f_102808_.f_104205_ = 0.0F;
            this.f_102810_.f_104203_ = 0.0F;
            this.f_102810_.f_104204_ = 0.0F;
            this.f_102810_.f_104205_ = 0.0F;
            this.f_102811_.f_104203_ = 0.0F;
            this.f_102811_.f_104204_ = 0.0F;
            this.f_102811_.f_104205_ = 0.0F;
            this.f_102812_.f_104203_ = 0.0F;
            this.f_102812_.f_104204_ = 0.0F;
            this.f_102812_.f_104205_ = 0.0F;
            this.f_102813_.f_104203_ = 0.0F;
            this.f_102813_.f_104204_ = 0.0F;
            this.f_102813_.f_104205_ = 0.0F;
            this.f_102814_.f_104203_ = 0.0F;
            this.f_102814_.f_104204_ = 0.0F;
            this.f_102814_.f_104205_ = 0.0F;

            // Turn the head sideways and tilt it
            this.f_102808_.f_104204_ = (float)Math.PI / 2F; // 90 degrees yaw
            this.f_102808_.f_104203_ = (float)Math.PI / 4F; // 45 degrees pitch

            // Add a slight random trembling movement to emphasize the effect
            float headTrembleIntensity = 0.07F;
            // Tremble adds at most half the intensity either way: with 0.07 that is ±0.035 rad on
            // X and Y, and ±0.0175 rad on Z.
            this.f_102808_.f_104203_ += (random.m_188501_() - 0.5F) * headTrembleIntensity;
            this.f_102808_.f_104204_ += (random.m_188501_() - 0.5F) * headTrembleIntensity;
            this.f_102808_.f_104205_ += (random.m_188501_() - 0.5F) * headTrembleIntensity * 0.5F;

            // Periodic violent twitch effect
            if ((int)(ageInTicks * 0.5F) % 15 == 0 && random.m_188501_() < 0.8F) {
                // The window test holds while floor(age × 0.5) is a multiple of 15, which covers
                // ages 0–1.99, 30–31.99, 60–61.99 and so on. Inside each window every frame has an
                // 80% chance to add up to ±100° X, ±150° Y and ±50° Z, using 0.017453292 as
                // degrees-to-radians.
                float ticXRot = (random.m_188501_() - 0.5F) * 0.017453292F * 200.0F;
                float ticYRot = (random.m_188501_() - 0.5F) * 0.017453292F * 300.0F;
                float ticZRot = (random.m_188501_() - 0.5F) * 0.017453292F * 100.0F;

                f_102808_.f_104203_ += ticXRot;
                f_102808_.f_104204_ += ticYRot;
                f_102808_.f_104205_ += ticZRot;
            }

            // Add trembling to the body too
            float bodyTrembleIntensity = 0.03F;
            this.f_102810_.f_104203_ += (random.m_188501_() - 0.5F) * bodyTrembleIntensity;
            this.f_102810_.f_104204_ += (random.m_188501_() - 0.5F) * bodyTrembleIntensity;
            this.f_102810_.f_104205_ += (random.m_188501_() - 0.5F) * bodyTrembleIntensity * 0.5F;

            // Periodic twitching effect for the body
            if ((int)(ageInTicks * 0.7F) % 20 == 0 && random.m_188501_() < 0.6F) {
                // The body window holds while floor(age × 0.7) is a multiple of 20: ages 0 to
                // about 1.43, then about 28.57 to 30, repeating every ~28.6 ticks. Each frame
                // inside it has a 60% chance to add up to ±15° X and ±22.5° Y.
                float ticBodyX = (random.m_188501_() - 0.5F) * 0.017453292F * 30.0F;
                float ticBodyY = (random.m_188501_() - 0.5F) * 0.017453292F * 45.0F;

                f_102810_.f_104203_ += ticBodyX;
                f_102810_.f_104204_ += ticBodyY;
            }

            // Handle arm tics every 2 seconds
            long currentTimeMillis = System.currentTimeMillis();
            // Uses wall-clock milliseconds rather than ageInTicks, so the interval ignores the
            // game's tick rate. Because the else branch resets the timer to 0, the first
            // transforming frame always picks new targets at once.
            if (currentTimeMillis - lastArmTicTime > 2000) { // Every 2 seconds
                setRandomArmTargets();
                lastArmTicTime = currentTimeMillis;
            }

            // Apply arm target rotations directly instead of animating to them
            this.f_102811_.f_104203_ = targetRightArmXRot;
            this.f_102811_.f_104204_ = targetRightArmYRot;
            this.f_102811_.f_104205_ = targetRightArmZRot;

            this.f_102812_.f_104203_ = targetLeftArmXRot;
            this.f_102812_.f_104204_ = targetLeftArmYRot;
            this.f_102812_.f_104205_ = targetLeftArmZRot;

            // Add subtle trembling to arms as well
            float armTrembleIntensity = 0.05F;
            this.f_102811_.f_104203_ += (random.m_188501_() - 0.5F) * armTrembleIntensity;
            this.f_102811_.f_104204_ += (random.m_188501_() - 0.5F) * armTrembleIntensity;
            this.f_102811_.f_104205_ += (random.m_188501_() - 0.5F) * armTrembleIntensity * 0.5F;

            this.f_102812_.f_104203_ += (random.m_188501_() - 0.5F) * armTrembleIntensity;
            this.f_102812_.f_104204_ += (random.m_188501_() - 0.5F) * armTrembleIntensity;
            this.f_102812_.f_104205_ += (random.m_188501_() - 0.5F) * armTrembleIntensity * 0.5F;

            // Add very slight trembling to legs too
            float legTrembleIntensity = 0.02F;
            this.f_102813_.f_104203_ += (random.m_188501_() - 0.5F) * legTrembleIntensity;
            this.f_102813_.f_104204_ += (random.m_188501_() - 0.5F) * legTrembleIntensity;
            this.f_102814_.f_104203_ += (random.m_188501_() - 0.5F) * legTrembleIntensity;
            this.f_102814_.f_104204_ += (random.m_188501_() - 0.5F) * legTrembleIntensity;

            // Copy the limb rotations onto the outer layer parts
            this.f_103374_.m_171327_(
                    f_102812_.f_104203_,
                    f_102812_.f_104204_,
                    f_102812_.f_104205_
            );

            // Each outer-layer part takes the rotation just computed for its inner counterpart.
            // These copies therefore have to run after every tremble and tic above.
            this.f_103375_.m_171327_(
                    f_102811_.f_104203_,
                    f_102811_.f_104204_,
                    f_102811_.f_104205_
            );

            this.f_103378_.m_171327_(
                    f_102810_.f_104203_,
                    f_102810_.f_104204_,
                    f_102810_.f_104205_
            );

            this.f_102809_.m_171327_(
                    f_102808_.f_104203_,
                    f_102808_.f_104204_,
                    f_102808_.f_104205_
            );

            this.f_103376_.m_171327_(
                    f_102814_.f_104203_,
                    f_102814_.f_104204_,
                    f_102814_.f_104205_
            );

            this.f_103377_.m_171327_(
                    f_102813_.f_104203_,
                    f_102813_.f_104204_,
                    f_102813_.f_104205_
            );

        } else {
            // Reset the timer when not transforming
            lastArmTicTime = 0;
        }

        // An attacking skin stealer swings both arms in opposite directions. This is set here, in
        // the pose the draw reads, as the pose is computed again before each draw.
        if (entity.m_20088_().m_135370_(SkinStealerEntity.ATTACKING)) {
            // Yaw is ±0.5 × sin(tickCount / 10), a period of 20π, about 63 ticks. For example, at
            // tickCount 15, sin(1.5) ≈ 0.997, giving about −0.50 rad on one arm and +0.50 on the
            // other. It uses whole ticks, without partialTicks.
            this.f_102812_.f_104204_ = (float)(-Math.sin(entity.f_19797_ / 10.0F) * 0.5);
            this.f_102811_.f_104204_ = (float)(Math.sin(entity.f_19797_ / 10.0F) * 0.5);
        }
    }
}
