/*
 * Declares the mod's particle types in a deferred register under the "mbackrooms" namespace, and
 * register() must be given the mod event bus so that the acidified water particle exists before
 * anything calls get() on it.
 */
package fr.mivadex.mbackrooms.particles;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {

    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "mbackrooms");

    public static final RegistryObject<SimpleParticleType> ACIDIFIED_WATER_PARTICLES = PARTICLE_TYPES.register("acidified_water_particles",
            () -> new SimpleParticleType(true));

    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}
