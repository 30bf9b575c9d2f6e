// Stand-in for Minecraft 1.20.1's ParticleTypes: the vanilla particle types.
package net.minecraft.core.particles;

public final class ParticleTypes {
    /** SMOKE */
    public static final SimpleParticleType f_123762_ = new SimpleParticleType(false);
    /** WHITE_ASH */
    public static final SimpleParticleType f_123790_ = new SimpleParticleType(false);
    /** END_ROD */
    public static final SimpleParticleType f_123810_ = new SimpleParticleType(false);

    private ParticleTypes() {
    }
}
