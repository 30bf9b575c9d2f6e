// Stand-in for Minecraft 1.20.1's PathNavigation: walks the mob in a straight line toward a spot or an entity.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Vec3 wanted;
    private Entity wantedEntity;
    private double speedModifier;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    /** moveTo */
    public boolean m_26519_(double x, double y, double z, double speedModifier) {
        // Always reports success. Minecraft returns false when no path to the spot can be found.
        this.wanted = new Vec3(x, y, z);
        this.wantedEntity = null;
        this.speedModifier = speedModifier;
        return true;
    }

    /** moveTo */
    public boolean m_5624_(Entity entity, double speedModifier) {
        if (entity == null) return false;
        this.wanted = entity.m_20182_();
        this.wantedEntity = entity;
        this.speedModifier = speedModifier;
        return true;
    }

    /** stop */
    public void m_26573_() {
        wanted = null;
        wantedEntity = null;
    }

    /** isDone */
    public boolean m_26571_() {
        return wanted == null;
    }

    /** tick */
    public void m_7638_() {
        if (wanted == null) return;
        if (wantedEntity != null && !wantedEntity.m_213877_()) wanted = wantedEntity.m_20182_();
        // Heads in a straight line through any blocks and sets velocity directly. Minecraft
        // follows a computed path through its move control.
        Vec3 to = new Vec3(wanted.f_82479_ - mob.m_20185_(), wanted.f_82480_ - mob.m_20186_(), wanted.f_82481_ - mob.m_20189_());
        double dist = Math.sqrt(to.m_82557_(new Vec3(0, 0, 0)));
        double step = speedModifier * mob.m_21133_(Attributes.f_22279_);
        if (dist <= Math.max(step, 0.5)) {
            mob.m_20256_(to);
            m_26573_();
            return;
        }
        mob.m_20256_(to.m_82541_().m_82490_(step));
        mob.m_146922_((float) Math.toDegrees(Math.atan2(to.f_82481_, to.f_82479_)) - 90.0F);
    }
}
