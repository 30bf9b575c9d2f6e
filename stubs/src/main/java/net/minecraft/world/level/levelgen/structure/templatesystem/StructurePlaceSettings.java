// Stand-in for Minecraft 1.20.1's StructurePlaceSettings: how a template is placed (templates are empty here, so nothing reads it).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

public class StructurePlaceSettings {
    /** setRotation */
    public StructurePlaceSettings m_74379_(Rotation rotation) {
        return this;
    }

    /** setIgnoreEntities */
    public StructurePlaceSettings m_74392_(boolean ignoreEntities) {
        return this;
    }

    /** setRandom */
    public StructurePlaceSettings m_230324_(RandomSource random) {
        return this;
    }

    /** setBoundingBox */
    public StructurePlaceSettings m_74381_(BoundingBox boundingBox) {
        return this;
    }
}
