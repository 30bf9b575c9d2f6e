// Stand-in for Minecraft 1.20.1's RenderSystem: render state calls, which do nothing without a screen.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void setShaderTexture(int unit, ResourceLocation texture) {
    }

    public static void setShaderColor(float r, float g, float b, float a) {
    }
}
