// Stand-in for Minecraft 1.20.1's DefaultPlayerSkin: the skin of a player without one.
package net.minecraft.client.resources;

import net.minecraft.resources.ResourceLocation;

public class DefaultPlayerSkin {
    private static final ResourceLocation STEVE = new ResourceLocation("minecraft", "textures/entity/player/wide/steve.png");

    /** getDefaultSkin */
    public static ResourceLocation m_118626_() {
        return STEVE;
    }
}
