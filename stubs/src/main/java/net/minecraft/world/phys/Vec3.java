// Stand-in for Minecraft 1.20.1's Vec3: an immutable double vector and its arithmetic.
package net.minecraft.world.phys;

import net.minecraft.core.Vec3i;

public class Vec3 {
    /** x */
    public final double f_82479_;
    /** y */
    public final double f_82480_;
    /** z */
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    /** atBottomCenterOf */
    public static Vec3 m_82539_(Vec3i pos) {
        return new Vec3(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
    }

    /** x */
    public double m_7096_() {
        return f_82479_;
    }

    /** y */
    public double m_7098_() {
        return f_82480_;
    }

    /** z */
    public double m_7094_() {
        return f_82481_;
    }

    /** add */
    public Vec3 m_82520_(double x, double y, double z) {
        return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z);
    }

    /** add */
    public Vec3 m_82549_(Vec3 other) {
        return m_82520_(other.f_82479_, other.f_82480_, other.f_82481_);
    }

    /** scale */
    public Vec3 m_82490_(double factor) {
        return new Vec3(f_82479_ * factor, f_82480_ * factor, f_82481_ * factor);
    }

    /** normalize: the zero vector when shorter than 1.0E-4 */
    public Vec3 m_82541_() {
        double length = Math.sqrt(f_82479_ * f_82479_ + f_82480_ * f_82480_ + f_82481_ * f_82481_);
        return length < 1.0E-4 ? new Vec3(0, 0, 0) : new Vec3(f_82479_ / length, f_82480_ / length, f_82481_ / length);
    }

    /** distanceToSqr */
    public double m_82557_(Vec3 other) {
        double dx = other.f_82479_ - f_82479_, dy = other.f_82480_ - f_82480_, dz = other.f_82481_ - f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }

    /** horizontalDistanceSqr */
    public double m_165925_() {
        return f_82479_ * f_82479_ + f_82481_ * f_82481_;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vec3 v && Double.compare(v.f_82479_, f_82479_) == 0 && Double.compare(v.f_82480_, f_82480_) == 0
                && Double.compare(v.f_82481_, f_82481_) == 0;
    }

    @Override
    public int hashCode() {
        // Objects.hash gives different hash values from Minecraft's Vec3, which combines each
        // coordinate's doubleToLongBits itself; equal vectors still hash alike here.
        return java.util.Objects.hash(f_82479_, f_82480_, f_82481_);
    }

    @Override
    public String toString() {
        return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")";
    }
}
