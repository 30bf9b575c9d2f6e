// Stand-in for Minecraft 1.20.1's ItemEntity: an item stack lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private static final EntityType<ItemEntity> TYPE = EntityType.Builder.<ItemEntity>m_20704_(null, null).m_20699_(0.25F, 0.25F).m_20712_("item");
    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(TYPE, level);
        this.item = item;
        // Unlike Minecraft, the item gets no random starting motion.
        m_7678_(x, y, z, 0.0F, 0.0F);
    }

    /** getItem */
    public ItemStack m_32055_() {
        return item;
    }
}
