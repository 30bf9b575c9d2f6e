// Stand-in for Minecraft 1.20.1's WalkAnimationState: limb swing speed and position of a walking entity.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speed;
    private float position;

    /** update */
    public void m_267566_(float targetSpeed, float factor) {
        speed += (targetSpeed - speed) * factor;
        position += speed;
    }
}
