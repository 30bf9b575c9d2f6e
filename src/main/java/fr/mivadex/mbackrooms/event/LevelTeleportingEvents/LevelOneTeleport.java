/*
 * Moves an entity that stands in the Level Zero biome into the level_one dimension and onto 4, 1,
 * 4. For a server player not already in level_one, it first switches level at the current
 * coordinates and resends abilities, active effects and a level event to the client. Then the
 * entity is placed at 4, 1, 4, with a connection-level teleport for players, and the respawn point
 * is set there when the config allows.
 */
package fr.mivadex.mbackrooms.event.LevelTeleportingEvents;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.config.BackroomsConfig;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Event;

@Deprecated
public class LevelOneTeleport {
	public static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {


		ResourceKey<Level> destinationType = ResourceKey.m_135785_(Registries.f_256858_, BackroomsMod.getModResource("level_one"));

		ResourceLocation origineBiome = BackroomsMod.getModResource("level_zero_biome");

		// Nothing happens at all unless the biome at the given position is level_zero_biome.
		if (world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(origineBiome)) {

			if (entity instanceof ServerPlayer player && !player.m_9236_().m_5776_()) {
				// A player already in level_one returns here, skipping the move to 4, 1, 4 as
				// well.
				if (player.m_9236_().m_46472_() == destinationType)
					return;
				ServerLevel nextLevel = player.f_8924_.m_129880_(destinationType);
				if (nextLevel != null) {
					// A game event packet goes to the client before the level switch.
					player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
					player.m_8999_(nextLevel, player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
					// After the switch, abilities and each active effect are resent so the
					// client's view matches the server.
					player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(player.m_150110_()));
					for (MobEffectInstance effect : player.m_21220_())
						player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(player.m_19879_(), effect));
					player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
				}
			}
			// Also reached by non-player entities and by players whose target level was not found,
			// so those are moved within their current level.
			entity.m_6021_(4, 1, 4);
			// The connection teleport syncs the client with the new position and rotation.
			if (entity instanceof ServerPlayer serverPlayer)
				serverPlayer.f_8906_.m_9774_(4, 1, 4, entity.m_146908_(), entity.m_146909_());

			if (entity instanceof ServerPlayer serverPlayer && BackroomsConfig.SET_SPAWN_POINT_WHEN_ENTERING_BACKROOMS.get()) {
				// Uses the player's current dimension, which after a successful switch is
				// level_one.
				serverPlayer.m_9158_(serverPlayer.m_9236_().m_46472_(), BlockPos.m_274561_(4, 1, 4), serverPlayer.m_146908_(), true, false);
			}
		}
	}
}
