// Stand-in for Minecraft 1.20.1's JumpControl: a mob's jump request (the stand-in has no physics, so nothing leaves the ground).
package net.minecraft.world.entity.ai.control;

public class JumpControl {
    /** jump */
    public void m_24901_() {
    }
}
