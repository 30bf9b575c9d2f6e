// Stand-in for Minecraft 1.20.1's CubeListBuilder: the boxes of a part (their geometry is only drawn, so it is not kept).
package net.minecraft.client.model.geom.builders;

public class CubeListBuilder {
    /** create */
    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    /** texOffs */
    public CubeListBuilder m_171514_(int u, int v) {
        return this;
    }

    /** addBox */
    public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) {
        return this;
    }
}
