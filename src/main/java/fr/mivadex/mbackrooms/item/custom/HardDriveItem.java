package fr.mivadex.mbackrooms.item.custom;

import net.minecraft.world.item.Item;

/**
 * An item recognised by its class or its registry entry; it has no behaviour of its own.
 */
public class HardDriveItem extends Item {
    public HardDriveItem(Item.Properties properties) {
        super(properties);
    }
}
