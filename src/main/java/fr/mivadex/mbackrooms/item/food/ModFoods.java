package fr.mivadex.mbackrooms.item.food;

import net.minecraft.world.food.FoodProperties;

/**
 * Food values of the four consumables. Their sanity values are set apart, in FoodSanityValues.
 */
public class ModFoods {
    public static final FoodProperties ALMOND_WATER = new FoodProperties.Builder()
            .m_38760_(4).m_38758_(0.6f).m_38767_();

    public static final FoodProperties WATER_CAN = new FoodProperties.Builder()
            .m_38760_(2).m_38758_(0.2f).m_38767_();

    public static final FoodProperties FOOD_CAN = new FoodProperties.Builder()
            .m_38760_(6).m_38758_(0.6f).m_38767_();

    public static final FoodProperties JUICE = new FoodProperties.Builder()
            .m_38760_(3).m_38758_(0.4f).m_38767_();
}
