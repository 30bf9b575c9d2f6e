/*
 * Maps food and drink items to how much sanity they restore. The static block fills the table
 * once, when the class first loads, and it reads the mod's items through get(), so the first
 * lookup must come after item registration. A lookup uses the table first and otherwise falls back
 * to a value derived from the item's food properties.
 */
package fr.mivadex.mbackrooms.sanity;

import fr.mivadex.mbackrooms.item.ModItems;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class FoodSanityValues {
    private static final Map<Item, Integer> SANITY_RESTORE_VALUES = new HashMap<>();
    /**
     * These category values are copied into the map during class initialisation, so changing them
     * afterwards changes no restore value.
     */
    static int vegetable = 21;
    static int raw = 20;
    static int cooked = 30;
    static int vienoiserie = 30;
    static int misc = 20;

    static {

        // The mod's own drinks and foods have fixed values. The other entries below use the shared
        // category amounts or a single value of their own.
        SANITY_RESTORE_VALUES.put(ModItems.ALMOND_WATER.get(), 50);
        SANITY_RESTORE_VALUES.put(ModItems.FOOD_CAN.get(), 30);
        SANITY_RESTORE_VALUES.put(ModItems.JUICE.get(), 35);
        SANITY_RESTORE_VALUES.put(ModItems.WATER_CAN.get(), 25);

        SANITY_RESTORE_VALUES.put(Items.f_42780_, vegetable);
        SANITY_RESTORE_VALUES.put(Items.f_42575_, vegetable);
        SANITY_RESTORE_VALUES.put(Items.f_42732_, vegetable);
        SANITY_RESTORE_VALUES.put(Items.f_42619_, vegetable);
        SANITY_RESTORE_VALUES.put(Items.f_42620_, vegetable);
        SANITY_RESTORE_VALUES.put(Items.f_42410_, vegetable);
        SANITY_RESTORE_VALUES.put(Items.f_42674_, 7);

        SANITY_RESTORE_VALUES.put(Items.f_42576_, misc);
        SANITY_RESTORE_VALUES.put(Items.f_151079_, misc);

        SANITY_RESTORE_VALUES.put(Items.f_42436_, 15);
        SANITY_RESTORE_VALUES.put(Items.f_42437_, 20);
        SANITY_RESTORE_VALUES.put(Items.f_42677_, 12);

        SANITY_RESTORE_VALUES.put(Items.f_42697_, raw);
        SANITY_RESTORE_VALUES.put(Items.f_42581_, raw);
        SANITY_RESTORE_VALUES.put(Items.f_42658_, raw);
        SANITY_RESTORE_VALUES.put(Items.f_42485_, raw);
        SANITY_RESTORE_VALUES.put(Items.f_42579_, raw);
        SANITY_RESTORE_VALUES.put(Items.f_42526_, raw);
        SANITY_RESTORE_VALUES.put(Items.f_42527_, raw);
        SANITY_RESTORE_VALUES.put(Items.f_42528_, raw);

        SANITY_RESTORE_VALUES.put(Items.f_42582_, cooked);
        SANITY_RESTORE_VALUES.put(Items.f_42580_, cooked);
        SANITY_RESTORE_VALUES.put(Items.f_42486_, cooked);
        SANITY_RESTORE_VALUES.put(Items.f_42659_, cooked);
        SANITY_RESTORE_VALUES.put(Items.f_42698_, cooked);
        SANITY_RESTORE_VALUES.put(Items.f_42530_, cooked);
        SANITY_RESTORE_VALUES.put(Items.f_42531_, cooked);

        SANITY_RESTORE_VALUES.put(Items.f_42406_, vienoiserie);
        SANITY_RESTORE_VALUES.put(Items.f_42572_, vienoiserie);
        SANITY_RESTORE_VALUES.put(Items.f_42502_, vienoiserie);
        SANITY_RESTORE_VALUES.put(Items.f_42687_, vienoiserie);

    }

    /**
     * A listed item returns its table value even if it is not food. An unlisted food returns
     * nutrition plus saturation, capped at 10 and then cast down: nutrition 4 with saturation 0.3
     * gives 4.3 and returns 4, while nutrition 8 with saturation 2.0 is capped at 10. Anything
     * else returns 0.
     */
    public static int getSanityRestoreValue(Item item) {
        // Unlisted food falls back to its nutrition plus saturation, capped at 10
        if (!SANITY_RESTORE_VALUES.containsKey(item) && item.m_41473_() != null) {
            FoodProperties food = item.m_41473_();
            return (int) Math.min(10.0F, food.m_38744_() + food.m_38745_());
        }

        return SANITY_RESTORE_VALUES.getOrDefault(item, 0);
    }

}
