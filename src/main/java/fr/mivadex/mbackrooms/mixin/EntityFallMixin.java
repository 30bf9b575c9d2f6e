/*
 * Shadows Entity's float field f_19789_ as a public field of this mixin.
 */
package fr.mivadex.mbackrooms.mixin;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(Entity.class)
public abstract class EntityFallMixin {
        public @Shadow float f_19789_;
}
