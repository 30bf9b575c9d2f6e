// Stand-in for Forge's LivingEquipmentChangeEvent: an equipment slot of a living entity changes stack.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class LivingEquipmentChangeEvent extends LivingEvent {
    private final ItemStack from;
    private final ItemStack to;

    public LivingEquipmentChangeEvent(LivingEntity entity, ItemStack from, ItemStack to) {
        super(entity);
        this.from = from;
        this.to = to;
    }

    public ItemStack getFrom() {
        return from;
    }

    public ItemStack getTo() {
        return to;
    }
}
