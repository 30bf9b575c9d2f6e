/*
 * Holds one static key binding, defaulting to the O key, in the mod's own category;
 * ForgeClientEvents checks it on key input.
 */
package fr.mivadex.mbackrooms.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;

import org.lwjgl.glfw.GLFW;

public class ClientKeys {
    public static final KeyMapping OPEN_WIKI_KEY = new KeyMapping(
            "key.mbackrooms.open_wiki", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_O, "key.category.mbackrooms"
    );
}
