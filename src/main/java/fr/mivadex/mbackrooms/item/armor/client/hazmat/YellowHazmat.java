package fr.mivadex.mbackrooms.item.armor.client.hazmat;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;

/**
 * A hazmat armor piece, sibling of ScubaHazmat. ArmorUtils recognises a worn hazmat set by this
 * class, which keeps sanity from draining.
 */
public class YellowHazmat extends ArmorItem {
    public YellowHazmat(ArmorMaterial material, ArmorItem.Type type, Properties properties) {
        super(material, type, properties);
    }
}
