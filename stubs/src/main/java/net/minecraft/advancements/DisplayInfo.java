// Stand-in for Minecraft 1.20.1's DisplayInfo: how an advancement is shown (title and icon).
package net.minecraft.advancements;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class DisplayInfo {
    private final ItemStack icon;
    private final Component title;

    public DisplayInfo(ItemStack icon, Component title) {
        this.icon = icon;
        this.title = title;
    }

    /** getTitle */
    public Component m_14977_() {
        return title;
    }

    /** getIcon */
    public ItemStack m_14990_() {
        return icon;
    }
}
