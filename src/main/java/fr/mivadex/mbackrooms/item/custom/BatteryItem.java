package fr.mivadex.mbackrooms.item.custom;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * A battery whose charge, 0 to 16000, is kept in the stack's tag. A new battery is empty. The
 * charger raises it through setCharge.
 */
public class BatteryItem extends Item {
    private static final int MAX_CHARGE = 16000;
    private static final String CHARGE_KEY = "Charge";

    public BatteryItem(Item.Properties properties) {
        super(properties);
    }

    public static int getCharge(ItemStack stack) {
        return stack.m_41783_() == null ? 0 : stack.m_41783_().m_128451_(CHARGE_KEY);
    }

    /**
     * Stores the charge on the stack, kept within 0..16000.
     */
    public static void setCharge(ItemStack stack, int charge) {
        stack.m_41784_().m_128405_(CHARGE_KEY, Math.max(0, Math.min(MAX_CHARGE, charge)));
    }
}
