// Stand-in for Minecraft 1.20.1's Model: something drawn into a vertex buffer.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public abstract class Model {
    /** renderToBuffer */
    public abstract void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a);
}
