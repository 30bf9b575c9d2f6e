/*
 * Movement goal that walks a GuardianBEDEntity toward the last sound location that SoundListener
 * holds for the mob's level. m_8036_ fetches that location on each poll and accepts it only within
 * 15 blocks. m_8037_ re-issues the path every tick and drops the location once the mob is close.
 * m_8041_ clears it, so a stopped goal keeps no stale target.
 */
package fr.mivadex.mbackrooms.entity.ai;

import fr.mivadex.mbackrooms.entity.custom.GuardianBEDEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class InvestigateSoundGoal extends Goal{
    private final GuardianBEDEntity mob;
    private Vec3 soundLocation;

    public InvestigateSoundGoal(GuardianBEDEntity mob) {
        this.mob = mob;
        // The MOVE flag makes this goal compete with other movement goals on the same mob.
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Overwrites any earlier location on each poll, even when the result is null.
        this.soundLocation = SoundListener.getLastSoundLocation(this.mob.m_9236_());
        
        if (this.soundLocation != null) {
        		double distanceToSound = this.mob.m_20275_(
                this.soundLocation.f_82479_,
                this.soundLocation.f_82480_,
                this.soundLocation.f_82481_);
        		// squared distance: within 15 blocks
        		return distanceToSound <= 225.0;
        }
        
        return false;
    }

    @Override
    public void m_8056_() {
    }
    
    @Override
    public void m_8041_() {
        this.soundLocation = null;
	}

	@Override
    public void m_8037_() {
        if (this.soundLocation != null) {
            // The path is re-requested every tick at speed 1.0 rather than once in m_8056_.
            this.mob.m_21573_().m_26519_(
                    this.soundLocation.f_82479_,
                    this.soundLocation.f_82480_,
                    this.soundLocation.f_82481_,
                    1.0);

            // The 2.0 threshold is squared, so the mob counts as arrived within about 1.41 blocks;
            // after that, ticks do nothing until a new sound is picked up.
            if (this.mob.m_20275_(this.soundLocation.f_82479_, this.soundLocation.f_82480_, this.soundLocation.f_82481_) < 2.0) {
                this.soundLocation = null;
            }
        }
    }
}
