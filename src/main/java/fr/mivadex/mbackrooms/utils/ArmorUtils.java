/*
 * Decides whether a player wears hazmat protection. An item counts if it is an instance of any of
 * three hazmat armor classes or their subclasses, and a full set needs such an item in all four
 * armor slots.
 */
package fr.mivadex.mbackrooms.utils;

import fr.mivadex.mbackrooms.item.armor.client.hazmat.ReinforcedHazmat;
import fr.mivadex.mbackrooms.item.armor.client.hazmat.ScubaHazmat;
import fr.mivadex.mbackrooms.item.armor.client.hazmat.YellowHazmat;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

public class ArmorUtils {

	public static boolean isHazmatItem(Item item) {
		return item instanceof YellowHazmat || 
			   item instanceof ReinforcedHazmat || 
			   item instanceof ScubaHazmat;
	}

	/**
	 * The four slot helpers all apply the same check, so pieces from different suits may be mixed.
	 * A slot holding any item outside the three types makes the whole result false, and the &&
	 * chain stops at the first slot that fails.
	 */
	public static boolean isWearingFullHazmatSet(Player player) {
		return isHazmatHelmet(player.m_6844_(EquipmentSlot.HEAD).m_41720_()) &&
			   isHazmatChestplate(player.m_6844_(EquipmentSlot.CHEST).m_41720_()) &&
			   isHazmatLeggings(player.m_6844_(EquipmentSlot.LEGS).m_41720_()) &&
			   isHazmatBoots(player.m_6844_(EquipmentSlot.FEET).m_41720_());
	}

	private static boolean isHazmatHelmet(Item item) {
		return isHazmatItem(item);
	}

	private static boolean isHazmatChestplate(Item item) {
		return isHazmatItem(item);
	}

	private static boolean isHazmatLeggings(Item item) {
		return isHazmatItem(item);
	}

	private static boolean isHazmatBoots(Item item) {
		return isHazmatItem(item);
	}

}
