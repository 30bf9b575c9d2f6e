// Stand-in for Minecraft 1.20.1's Particle: a short-lived point that moves with its speed, gravity and friction until its lifetime ends.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
    /** friction */
    protected float f_172258_ = 0.98F;
    /** gravity */
    protected float f_107226_;
    /** lifetime */
    protected int f_107225_ = 20;
    /** age */
    protected int f_107224_;
    /** rCol */
    protected float f_107227_ = 1.0F;
    /** gCol */
    protected float f_107228_ = 1.0F;
    /** bCol */
    protected float f_107229_ = 1.0F;
    /** alpha */
    protected float f_107230_ = 1.0F;
    /** roll */
    protected float f_107231_;
    /** oRoll */
    protected float f_107204_;
    private double x;
    private double y;
    private double z;
    private double xd;
    private double yd;
    private double zd;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
    }

    /** tick */
    public void m_5989_() {
        if (f_107224_++ >= f_107225_) {
            removed = true;
            return;
        }
        yd -= 0.04 * f_107226_;
        x += xd;
        y += yd;
        z += zd;
        xd *= f_172258_;
        yd *= f_172258_;
        zd *= f_172258_;
    }

    /** getRenderType */
    public abstract ParticleRenderType m_7556_();

    /** getLightColor */
    protected int m_6355_(float partialTick) {
        return 15728880;
    }

    boolean isAlive() {
        return !removed;
    }
}
