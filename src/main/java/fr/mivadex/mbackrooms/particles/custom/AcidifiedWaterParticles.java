/*
 * A client-only particle that drifts, spins slowly and fades over a 40-tick life. The constructor
 * makes it black and fully transparent. Each tick then recomputes the colour and alpha from age
 * divided by lifetime, and fadeOut() runs last so that it overrides the alpha set earlier. The
 * nested Provider builds one particle for each spawn request.
 */
package fr.mivadex.mbackrooms.particles.custom;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AcidifiedWaterParticles extends TextureSheetParticle {

    private static final int TARGET_COLOR_ARGB = 0xFFFFD6D6;

    protected float rollSpeed;

    protected AcidifiedWaterParticles(ClientLevel level, double pX, double pY, double pZ, SpriteSet spriteSet, double pXD, double pYD, double pZD) {
        super(level, pX, pY, pZ, pXD, pYD, pZD);

        this.f_172258_ = 0.8F;

        this.f_107226_ = 0.2F;
        this.f_107225_ = 40;
        this.f_107663_ = 0.04F;

        // The bound of 271 gives 0 to 270, so the starting roll lies between -90 and 180 degrees,
        // and the previous roll starts at the same angle.
        this.f_107204_ = (float) Math.toRadians(level.f_46441_.m_188503_(271) - 90);
        this.f_107231_ = this.f_107204_;

        this.rollSpeed = (float) Math.toRadians(1);

        this.m_108339_(spriteSet);

        // Starts black and invisible, faded in during tick()
        this.f_107227_ = 0F;
        this.f_107228_ = 0F;
        this.f_107229_ = 0F;
        this.f_107230_ = 0F;

        this.m_6355_(1.0F);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();

        // The old roll is stored before rollSpeed is added, and at one degree per tick the
        // particle turns 40 degrees over its life.
        this.f_107204_ = this.f_107231_;
        this.f_107231_ += this.rollSpeed;

        float normalizedAge = (float) this.f_107224_ / this.f_107225_;

        float fadeInColorDuration = 0.2F;
        // The colour reaches its full value over the first 20% of life, which is 8 of 40 ticks. At
        // age 4, red is 0.5 and green and blue are about 0.42.
        if (normalizedAge < fadeInColorDuration) {
            float progress = normalizedAge / fadeInColorDuration;
            this.f_107227_ = Mth.m_14179_(progress, 0.0F, 1.0F);
            this.f_107228_ = Mth.m_14179_(progress, 0.0F, 214.0F / 255.0F);
            this.f_107229_ = Mth.m_14179_(progress, 0.0F, 214.0F / 255.0F);
        } else {

            this.f_107227_ = 1.0F;
            this.f_107228_ = 214.0F / 255.0F;
            this.f_107229_ = 214.0F / 255.0F;
        }

        float fadeInAlphaDuration = 0.1F;
        // Alpha rises over the first 4 ticks and then holds at 1 until age 39. On the last tick
        // only fadeOut() sets it.
        if (normalizedAge < fadeInAlphaDuration) {
            this.f_107230_ = Mth.m_14179_(normalizedAge / fadeInAlphaDuration, 0.0F, 1.0F);
        }

        else if (normalizedAge < 1.0F - (1.0F / this.f_107225_)) {
            this.f_107230_ = 1.0F;
        }

        fadeOut();
    }

    private void fadeOut() {
        float fadeOutStartRatio = 0.7F;

        // Past age 28, which is 70% of life, alpha falls linearly toward 0. At age 34 the progress
        // is 0.5, so alpha is 0.5.
        if (((float) this.f_107224_ / this.f_107225_) > fadeOutStartRatio) {
            float progress = (((float) this.f_107224_ / this.f_107225_) - fadeOutStartRatio) / (1.0F - fadeOutStartRatio);
            this.f_107230_ = Mth.m_14179_(progress, 1.0F, 0.0F);
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {

        private final SpriteSet sprites;

        public Provider(SpriteSet spriteSet) {
            this.sprites = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType particleType, ClientLevel level,
                                double x, double y, double z, double dx, double dy, double dz) {

            return new AcidifiedWaterParticles(level, x, y, z, this.sprites, dx, dy, dz);
        }
    }
}
