package fr.mivadex.mbackrooms.mixin;

import fr.mivadex.mbackrooms.effect.ModEffects;
import fr.mivadex.mbackrooms.fluid.ModFluids;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class ScubaMixin {

	private static final Logger log = LoggerFactory.getLogger(ScubaMixin.class);
	@Shadow
	protected boolean f_20899_; // shadow of jumping

	@Shadow
	public abstract void m_267651_(boolean includeHeight);

	/**
	 * Hooks in right after the first isInWater call in travel. Cancelling there skips the rest of
	 * vanilla travel for this tick.
	 */
	@Inject(method = "travel", at = @At(value = "INVOKE",
			target = "Lnet/minecraft/world/entity/LivingEntity;isInWater()Z", ordinal = 0, shift = At.Shift.AFTER), cancellable = true)
	private void handleScubifiedEffect(Vec3 pTravelVector, CallbackInfo ci) {
		LivingEntity self = (LivingEntity) (Object) this;

		if (self instanceof Player player) {
			boolean isInCustomFluid = false;
			// The fluid test is against the acidified water source, so that fluid also enables the
			// effect alongside m_20069_.
			if (player.m_9236_().m_6425_(BlockPos.m_274561_(player.m_20185_(), player.m_20188_(), player.m_20189_())).m_192917_(ModFluids.SOURCE_ACIDIFIED_WATER.get())) {
				isInCustomFluid = true;
			}

			if ((player.m_20069_() || isInCustomFluid) && player.m_21023_(ModEffects.SCUBIFIED.get())) {

				// Refill the air supply
				self.m_20301_(self.m_6062_());

				// After the 0.8 damping, 0.02 is subtracted only while off the ground and above
				// -0.05. Sinking therefore stays roughly between 0.04 and 0.07 per tick instead of
				// accelerating.
				double finalVerticalVelocity = player.m_20184_().f_82480_;
				finalVerticalVelocity *= 0.8; // Water gravity force, same as vanilla (0.8)

				// Jumping adds 0.04 times the swim-speed attribute. With the attribute at 1.0,
				// that is +0.04 per tick.
				if (this.f_20899_) { // 'jumping' from LivingEntity.java
					finalVerticalVelocity += 0.04 * self.m_21133_(ForgeMod.SWIM_SPEED.get());
				} else if (!player.m_20096_() && finalVerticalVelocity > -0.05) {
					// Slowly sink while not on the ground
					finalVerticalVelocity -= 0.02;
				}

				// Simulate horizontal movement with ground-like friction
				float groundFriction = 0.6F;
				// The horizontal multiplier is 0.6 * 0.91 = 0.546 on the ground and 0.91
				// otherwise.
				float horizontalMultiplier = player.m_20096_() ? groundFriction * 0.91F : 0.91F;
				Vec3 horizontalMovement = player.m_21074_(pTravelVector, groundFriction);

				// --- APPLY FORCES (everything in one go) ---
				player.m_20334_(horizontalMovement.f_82479_ * horizontalMultiplier, finalVerticalVelocity, horizontalMovement.f_82481_ * horizontalMultiplier);

				// Update limb swing animation
				m_267651_(self instanceof FlyingAnimal);

				// --- FINAL STEP ---
				// Cancel the vanilla travel method to prevent it from running and overriding our calculations.
				ci.cancel();
			}
		}
	}
}
