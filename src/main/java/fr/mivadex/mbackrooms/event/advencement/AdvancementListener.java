/*
 * Announces newly completed advancements in the mbackrooms namespace to the player through a
 * mission packet. The handler keeps a per-player set of announced ids so repeated events for the
 * same advancement are ignored, skips advancements with no display info or not yet done, records
 * the id, resolves the icon's item registry name and sends the title with display timings, using
 * longer values and a different resource for the escape advancement.
 */
package fr.mivadex.mbackrooms.event.advencement;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.missioner.MissionPacket;

import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class AdvancementListener {
		/**
		 * Weak keys let entries go once a player object is no longer referenced; the sets live
		 * only in memory, so they start empty after a restart.
		 */
		private static final WeakHashMap<ServerPlayer, Set<ResourceLocation>> completedAdvancements = new WeakHashMap<>();

		private static final ResourceLocation OVERWORLD_TELEPORTER_ADVANCEMENT = BackroomsMod.getModResource("backrooms/levelpools/finnaly_you_did_it");

		@SubscribeEvent
		public static void onAdvancement(AdvancementEvent event) {
			if (event.getEntity() instanceof ServerPlayer player) {
				if (!(player.m_9236_() instanceof ServerLevel))
					return;

				Advancement advancement = event.getAdvancement();
				ResourceLocation id = advancement.m_138327_();

				// Advancements from any other namespace are ignored.
				if (!id.m_135827_().equals("mbackrooms")) {
					return;
				}

				DisplayInfo displayInfo = advancement.m_138320_();
				if (displayInfo == null) return;

				// Each advancement is announced only once per player
				completedAdvancements.putIfAbsent(player, new HashSet<>());
				if (completedAdvancements.get(player).contains(id)) return;

				AdvancementProgress progress = player.m_8960_().m_135996_(advancement);
				// The id is recorded only after progress is done, so partial progress events do
				// not block the later announcement.
				if (!progress.m_8193_()) return;

				completedAdvancements.get(player).add(id);

				String title = displayInfo.m_14977_().getString();
				ItemStack icon = displayInfo.m_14990_();
				ResourceLocation registryName = ForgeRegistries.ITEMS.getKey(icon.m_41720_());
				// Falls back to minecraft:air when the icon item has no registry key.
				String itemOrBlockName = registryName != null ? registryName.toString() : "minecraft:air";

				System.out.println(advancement.m_138327_() + " <- ADVANCEMENT (NEWLY OBTAINED)");
				// The escape advancement gets 8500 and the escaping resource, others get 5000 and
				// newmilestone; 1000 and default_mission are the same for both.
				MissionPacket.sendToPlayer(player, title, true, id.equals(OVERWORLD_TELEPORTER_ADVANCEMENT) ? 8500 : 5000, 1000, "default_mission", itemOrBlockName, id.equals(OVERWORLD_TELEPORTER_ADVANCEMENT) ? BackroomsMod.getModResource("escaping") : BackroomsMod.getModResource("newmilestone"));
			}
		}
	}
