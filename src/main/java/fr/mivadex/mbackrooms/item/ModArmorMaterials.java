package fr.mivadex.mbackrooms.item;

import net.minecraft.world.item.ArmorMaterial;

/**
 * The three hazmat materials. A material only tells the sets apart: ScubaHazmat keys its effect
 * by SCUBA, and each armor class in ModItems is paired with its own material.
 */
public enum ModArmorMaterials implements ArmorMaterial {
    HAZMAT,
    REINFORCED,
    SCUBA
}
