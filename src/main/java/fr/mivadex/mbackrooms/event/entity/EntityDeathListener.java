/*
 * Scatters a burst of particles around an entity when its death event fires. register subscribes
 * onEntityDeath to the given bus. onEntityDeath forwards the entity to spawnDeathParticles only
 * when the level in f_91073_ is set and its f_46443_ flag holds, and only if the entity is
 * non-null and fails m_6084_().
 */
package fr.mivadex.mbackrooms.event.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EntityDeathListener {

    public static void register(IEventBus modEventBus) {
        modEventBus.addListener(EntityDeathListener::onEntityDeath);
    }

    @SubscribeEvent(priority = EventPriority.NORMAL)
    public static void onEntityDeath(EntityDeathEvent event) {
        Entity entity = event.getEntity();

        // Only spawn particles on the client side for entities that are no longer alive
        if (Minecraft.m_91087_().f_91073_ != null && Minecraft.m_91087_().f_91073_.f_46443_ &&
                entity != null && !entity.m_6084_()) {

            spawnDeathParticles(entity);
        }
    }

    private static void spawnDeathParticles(Entity entity) {
        // Sixty particles are spawned per death. The x and z offsets fall in [-0.75, 0.75) and y
        // in [0, 1); adding 1.0 places them 1 to 2 blocks above the entity's position.
        for (int i = 0; i < 60; i++) {
            double offsetX = (Math.random() - 0.5) * 1.5;
            double offsetY = Math.random() * 1.0;
            double offsetZ = (Math.random() - 0.5) * 1.5;

            Minecraft.m_91087_().f_91073_.m_7106_(
                    ParticleTypes.f_123762_,
                    entity.m_20185_() + offsetX,
                    entity.m_20186_() + offsetY + 1.0,
                    entity.m_20189_() + offsetZ,
                    0, 0.1, 0
            );
        }
    }
}
