/*
 * Liquid block that burns players who touch it unless they wear a full scuba hazmat set. Each call
 * to m_7892_ builds an acid burn effect of 100 duration at amplifier 1. It gives the effect to a
 * player only when all four armour slots hold ScubaHazmat items is false and the player doesn't
 * already have the effect. Entities that are not players are never affected.
 */
package fr.mivadex.mbackrooms.block.custom;

import fr.mivadex.mbackrooms.effect.ModEffects;
import fr.mivadex.mbackrooms.item.armor.client.hazmat.ScubaHazmat;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraftforge.registries.RegistryObject;

public class AcidifiedWaterBlock extends LiquidBlock {
    public AcidifiedWaterBlock(RegistryObject<FlowingFluid> fluid, BlockBehaviour.Properties p_54691_) {
        super(fluid, p_54691_);
    }

    @Override
    public void m_7892_(BlockState blockState, Level level, BlockPos blockPos, Entity entity) {
        // Built on every call, even for entities that turn out not to be players.
        var acidburn = new MobEffectInstance(ModEffects.ACIDBURN_EFFECT.get(), 100, 1, false, false, false);
        if (entity instanceof Player player) {
            // All four armour slots, indices 3 down to 0, must hold a ScubaHazmat item; one
            // missing piece leaves the player exposed.
            boolean wearingFullHazmat = player.m_150109_().m_36052_(3).m_41720_() instanceof ScubaHazmat &&
                    player.m_150109_().m_36052_(2).m_41720_() instanceof ScubaHazmat &&
                    player.m_150109_().m_36052_(1).m_41720_() instanceof ScubaHazmat &&
                    player.m_150109_().m_36052_(0).m_41720_() instanceof ScubaHazmat;
            // An effect already running is not refreshed; a new one can only start after it ends.
            if (!wearingFullHazmat && !player.m_21023_(acidburn.m_19544_())) {
                player.m_7292_(acidburn);
            }
        }
    }
}
