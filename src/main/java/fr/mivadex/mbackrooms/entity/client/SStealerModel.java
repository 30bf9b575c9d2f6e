package fr.mivadex.mbackrooms.entity.client;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

/**
 * Placeholder geometry for the SStealer body and for the copied-skin overlay drawn over it. Both
 * layers hold a single "Mob" part, which SStealerRenderer hides and shows around its skin pass.
 */
public class SStealerModel<T extends Entity> extends PlaceholderModel<T> {
    public final ModelPart Mob;

    public SStealerModel(ModelPart root) {
        // Both layer definitions below must declare this part name.
        super(root, "Mob");
        this.Mob = this.m_142109_();
    }

    public static LayerDefinition createBodyLayer() {
        return box("Mob", 0, 0, 8.0F, 32.0F, 4.0F, 0.0F);
    }

    /**
     * The skin overlay uses a player skin sheet (64 x 64) and is grown a little so it sits over the
     * body.
     */
    public static LayerDefinition createSkinLayer() {
        return box("Mob", 16, 16, 8.0F, 32.0F, 4.0F, 0.25F);
    }
}
