// Stand-in for Minecraft 1.20.1's TextureSheetParticle: a particle drawn as a sprite quad (sprites are art, none is picked).
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class TextureSheetParticle extends Particle {
    /** quadSize */
    protected float f_107663_ = 0.1F;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    /** setSpriteFromAge */
    public void m_108339_(SpriteSet sprites) {
    }
}
