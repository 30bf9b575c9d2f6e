// Stand-in for Minecraft 1.20.1's ClientLevel: the client's view of the level the player is in (the same blocks, entities and time, client side, and its own copies of the mobs, ticked client side); its particles go to the particle engine and its sounds to the sound manager.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final Map<Entity, Entity> copies = new HashMap<>();

    public ClientLevel(Level shown) {
        super(shown, true);
    }

    /** Host plumbing: the client's own copy of a server mob, made as its spawn packet makes it; null before the client has ticked it. */
    public Entity copyOf(Entity served) {
        return copies.get(served);
    }

    /** Host plumbing: one client tick of the mobs in sight: each copy takes the server mob's place, motion and synched data, then ticks client side. */
    public void tickEntities() {
        copies.keySet().removeIf(Entity::m_213877_);
        for (Entity served : getAllEntities()) {
            if (!(served instanceof Mob)) continue;
            Entity copy = copies.get(served);
            if (copy == null) copies.put(served, copy = served.m_6095_().m_20615_(this));
            served.m_20088_().syncTo(copy.m_20088_(), copy.f_19797_ == 0);
            copy.m_7678_(served.m_20185_(), served.m_20186_(), served.m_20189_(), served.m_146908_(), served.m_146909_());
            copy.m_20256_(served.m_20184_());
            copy.m_8119_();
        }
    }

    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        Minecraft.m_91087_().f_91061_.m_107370_(particle, this, x, y, z, dx, dy, dz);
    }

    @Override
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        Minecraft.m_91087_().m_91106_().m_120367_(new AbstractSoundInstance(sound, source) {
            {
                f_119573_ = volume;
                f_119574_ = pitch;
            }
        });
    }
}
