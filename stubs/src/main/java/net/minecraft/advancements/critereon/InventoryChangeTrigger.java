// Stand-in for Minecraft 1.20.1's InventoryChangeTrigger: the "has the item" advancement criterion of recipes.
package net.minecraft.advancements.critereon;

import net.minecraft.world.level.ItemLike;

public class InventoryChangeTrigger {
    public static class TriggerInstance {
        public TriggerInstance(ItemLike item) {
        }
    }
}
