package fr.mivadex.mbackrooms.entity.client;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

/**
 * Placeholder geometry: a single "mob" part holding one box (see PlaceholderModel).
 */
public class GuardianBEDModel<T extends Entity> extends PlaceholderModel<T> {
    public GuardianBEDModel(ModelPart root) {
        super(root, "mob");
    }

    public static LayerDefinition createBodyLayer() {
        return box("mob", 0, 0, 10.0F, 20.0F, 10.0F, 0.0F);
    }
}
