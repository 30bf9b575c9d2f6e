/*
 * On every hurt event, gives a server player taking in-wall damage a random chance of being sent
 * to Level Zero. The event handler forwards the entity's level, position, damage source and the
 * event itself to the private execute, which filters by side, config switch and damage type. It
 * then maps the hurt amount through calculateTeleportChance to the upper bound of a random roll,
 * and a roll of 0 teleports the player to 4, 1, 4 through DimensionTeleporter.
 */
package fr.mivadex.mbackrooms.event.BackroomsEnteringHandler;

import fr.mivadex.mbackrooms.config.BackroomsConfig;
import fr.mivadex.mbackrooms.event.LevelTeleportingEvents.DimensionTeleporter;
import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.checkerframework.checker.nullness.qual.Nullable;

@Mod.EventBusSubscriber
public class SuffocationEventHandler {


    @SubscribeEvent
    public static void onEntityAttacked(LivingHurtEvent event) {

        if (event != null && event.getEntity() != null)
            execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getSource(), event.getEntity());

    }


    /**
     * Passes no event, and the roll needs a LivingHurtEvent for the damage amount, so calls
     * through this overload return without teleporting.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, DamageSource damagesource, Entity entity) {
        execute(null, world, x, y, z, damagesource, entity);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, DamageSource damagesource, Entity entity) {
        if (damagesource == null || entity == null) return;

        if (entity instanceof ServerPlayer player) {

            // Only in-wall (suffocation) damage on the server side counts
            if (player.m_9236_().m_5776_() || !BackroomsConfig.ALLOW_ENTERING_BACKROOMS_BY_SUFFOCATION.get() || !damagesource.m_276093_(DamageTypes.f_268612_))
                return;

            // The damage amount is only read from the event, which is why the eventless path stops
            // here.
            if (event instanceof LivingHurtEvent hurtEvent) {

                float damage = hurtEvent.getAmount();

                int chance = calculateTeleportChance(damage);
                // A roll of 0 teleports; the roll runs from 0 up to the derived bound.
                boolean shouldTeleport = Mth.m_216271_(RandomSource.m_216327_(), 0, chance) == 0;

                if (!shouldTeleport) return;

                if (!ModLevelGetter.isClientInBackrooms(player)) {

                    DimensionTeleporter.teleportPlayer(player, ModLevelGetter.getLevelZero(), 4, 1, 4);

                }


            }


        }

    }


    // Higher damage lowers the upper bound of the roll, making a teleport more likely
    private static int calculateTeleportChance(float damage) {

        int maxChance = BackroomsConfig.MAX_SUFFOCATING_CHANCE.get();

        // The cast truncates, so 5.9 damage counts as 5 and stays in the lowest tier.
        int wholeDamage = (int) damage;

        // With MAX_SUFFOCATING_CHANCE at 10, damage 12.5 gives 12 and bound 8, damage 7 gives
        // bound 9, and damage 5 gives bound 10; Math.max keeps a configured value below 2 from
        // going negative, and a bound of 0 makes the roll always 0.
        if (wholeDamage > 10) {
            return Math.max(0, maxChance - 2);
        }

        if (wholeDamage > 5) {
            return Math.max(0, maxChance - 1);
        }


        return maxChance;



    }

}
