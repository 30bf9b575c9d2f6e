// Stand-in for Minecraft 1.20.1's ParticleType: a registered kind of particle.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
    protected ParticleType(boolean overrideLimiter) {
    }
}
