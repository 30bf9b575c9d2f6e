/*
 * Pushes a LevelTwoEntity along the X axis. It may start only when m_5448_ is null and the entity
 * is on the ground, and each m_8037_ call sets its velocity to xDirection times speed on X alone.
 */
package fr.mivadex.mbackrooms.entity.ai;

import fr.mivadex.mbackrooms.entity.custom.LevelTwoEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class MoveOnXAxisGoal extends Goal {
    private final LevelTwoEntity entity;
    private final double speed;
    private double xDirection;

    public MoveOnXAxisGoal(LevelTwoEntity entity, double speed) {
        this.entity = entity;
        this.speed = speed;
        this.m_7021_(EnumSet.of(Flag.MOVE));
        this.xDirection = 1.0D;
    }

    public boolean m_8036_() {
        return this.entity.m_5448_() == null && this.entity.m_20096_();
    }

    public void m_8037_() {
        this.entity.m_20256_(new Vec3(this.xDirection * this.speed, 0.0D, 0.0D));
        // The facing is fixed to match the X movement: a yaw of -90 faces +X.
        this.entity.m_146922_(-90.0F);
    }
}
