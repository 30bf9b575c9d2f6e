package fr.mivadex.mbackrooms.mixin;

import fr.mivadex.mbackrooms.event.LevelTeleportingEvents.DimensionTeleporter;
import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Intercepts fall damage for players, so a qualifying fall inside the stairs level becomes a
 * transfer to the pools level.
 */
@Mixin(LivingEntity.class)
public abstract class LivingEntityFallMixin {

    @Inject(method = "causeFallDamage", at = @At("HEAD"), cancellable = true)
    private void mbackrooms_onCauseFallDamage(float pFallDistance, float pMultiplier, DamageSource pDamageSource, CallbackInfoReturnable<Boolean> cir) {
        // Non-player living entities skip all of this and take vanilla fall damage.
        if ((Object) this instanceof Player player) {

            // On vérifie si on est bien côté serveur
            if (player.m_9236_().m_5776_()) {
                // On the client side nothing is cancelled and vanilla handling runs.
                System.out.println("Backrooms Mod: Condition `player.level().isClientSide()` is not valid");
                return;
            }

            // On vérifie si on est dans la dimension du Level Stairs
            if (!player.m_9236_().m_46472_().equals(ModLevelGetter.getLevelStairs())) {
                return;
            }

            EntityAccessor accessor = (EntityAccessor) this;
            // Only falls between 186 and 200 inclusive trigger the transfer. Shorter or longer
            // falls keep vanilla damage.
            float currentFallDistance = accessor.getFallDistance();

            // On vérifie si le joueur est dans les Stairs et si la chute vient du bon niveau
            if (ModLevelGetter.isClientInLevelStairs(player) &&
                    currentFallDistance >= 186 &&
                    currentFallDistance <= 200) {

                // On annule les dégâts de chute et on reset la hauteur
                cir.setReturnValue(false);
                // Reset before teleporting so the accumulated distance is not carried to the
                // destination.
                accessor.setFallDistance(0.0F);

                System.out.println("Backrooms Mod: Successful Level 54 -> Level 37 transition!");

                if (player instanceof ServerPlayer serverPlayer) {
                    // On définit la destination (la trappe d'atterrissage)
                    double targetX = 207;
                    // The landing spot is fixed and does not depend on where the fall started.
                    double targetY = 116;
                    double targetZ = 207;

                    // On appelle la méthode publique de notre autre classe !
                    DimensionTeleporter.teleportPlayer(
                            serverPlayer,
                            ModLevelGetter.getLevelPools(),
                            targetX, targetY, targetZ
                    );
                }
            }
            return;
        }
    }
}
