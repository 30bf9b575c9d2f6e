/*
 * Defines armor materials as enum constants whose stats are read through the ArmorMaterial methods
 * below. Durability is computed per piece by scaling a shared base table by each constant's
 * multiplier. Protection is looked up per piece in the constant's own array, and the other values
 * are returned as stored.
 */
package fr.mivadex.mbackrooms.item;

import fr.mivadex.mbackrooms.BackroomsMod;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * The three hazmat materials. ScubaHazmat keys its effect by SCUBA, and each armor class in
 * ModItems is paired with its own material. REINFORCED is the hazmat suit after the upgrading
 * station, so it is close to iron and repaired with iron ingots.
 */
public enum ModArmorMaterials implements ArmorMaterial {
    /**
     * Arguments in constructor order: name, durability multiplier, protection per piece,
     * enchantment value, equip sound, toughness, knockback resistance and repair ingredient
     * supplier.
     */
    HAZMAT("hazmat", 12, new int[]{2, 4, 3, 1}, 10,
            SoundEvents.f_11678_, 0f, 0f, () -> Ingredient.m_43929_(Items.f_42401_)),
    REINFORCED("reinforced_hazmat", 20, new int[]{3, 6, 5, 2}, 9,
            SoundEvents.f_11678_, 1f, 0.05f, () -> Ingredient.m_43929_(Items.f_42416_)),
    SCUBA("scuba_hazmat", 15, new int[]{2, 5, 4, 2}, 10,
            SoundEvents.f_11678_, 0f, 0f, () -> Ingredient.m_43929_(Items.f_42695_));

    private final String name;
    private final int durabilityMultiplier;
    private final int[] protectionAmounts;
    private final int enchantmentValue;
    private final SoundEvent equipSound;
    private final float toughness;
    private final float knockbackResistance;
    private final Supplier<Ingredient> repairIngredient;

    /**
     * Indexed by ArmorItem.Type order: helmet, chestplate, leggings, boots, as in vanilla.
     */
    private static final int[] BASE_DURABILITY = {11, 16, 16, 13};

    ModArmorMaterials(String name, int durabilityMultiplier, int[] protectionAmounts, int enchantmentValue, SoundEvent equipSound,
                      float toughness, float knockbackResistance, Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protectionAmounts = protectionAmounts;
        this.enchantmentValue = enchantmentValue;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_266425_(ArmorItem.Type pType) {
        // Worked: a HAZMAT helmet gets 11 * 12 = 132, a REINFORCED chestplate 16 * 20 = 320, and
        // SCUBA boots 13 * 15 = 195.
        return BASE_DURABILITY[pType.ordinal()] * this.durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type pType) {
        // Each protection array needs four entries in the same piece order, or the lookup throws.
        // For example, a HAZMAT chestplate gives 4 and REINFORCED leggings give 5.
        return this.protectionAmounts[pType.ordinal()];
    }

    @Override
    public int m_6646_() {
        return enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return this.equipSound;
    }

    @Override
    public Ingredient m_6230_() {
        // The supplier runs on every call and builds a new Ingredient each time. It also keeps the
        // item lookup out of the enum's static setup.
        return this.repairIngredient.get();
    }

    @Override
    public String m_6082_() {
        // Namespaced with the mod id, for example MODID followed by ":scuba_hazmat".
        return BackroomsMod.MODID + ":" + this.name;
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public float m_6649_() {
        return this.knockbackResistance;
    }
}
