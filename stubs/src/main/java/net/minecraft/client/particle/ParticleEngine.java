// Stand-in for Minecraft 1.20.1's ParticleEngine: makes particles through the registered providers and ticks them until they die.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        providers.put(type, registration.m_107419_(new SpriteSet() {
        }));
    }

    /** createParticle: a type with no provider gives a plain particle */
    @SuppressWarnings("unchecked")
    public Particle m_107370_(ParticleOptions options, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        // The provider is found only when the options object is itself the type, while Minecraft
        // looks it up by the options' type.
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options instanceof ParticleType<?> type ? type : null);
        // Minecraft gives null for a type with no provider instead of making a particle.
        Particle particle = provider != null ? provider.m_6966_(options, level, x, y, z, xd, yd, zd) : new Particle(level, x, y, z, xd, yd, zd) {
            @Override
            public ParticleRenderType m_7556_() {
                return ParticleRenderType.f_107431_;
            }
        };
        if (particle != null) particles.add(particle);
        return particle;
    }

    /** tick */
    public void m_107388_() {
        List.copyOf(particles).forEach(Particle::m_5989_);
        particles.removeIf(p -> !p.isAlive());
    }

    /** countParticles */
    public String m_107403_() {
        return String.valueOf(particles.size());
    }

    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        /** create */
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }
}
