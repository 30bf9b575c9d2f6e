// Stand-in for Minecraft 1.20.1's Options: the client settings and key bindings.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class Options {
    /** keyInventory */
    public final KeyMapping f_92092_ = new KeyMapping("key.inventory", InputConstants.Type.KEYSYM, 69, "key.categories.inventory");
    /** renderDebug: the F3 overlay is shown */
    public boolean f_92063_;
    /** keyMappings */
    public KeyMapping[] f_92059_ = {f_92092_};

    /** getBackgroundOpacity */
    public float m_92141_(float defaultOpacity) {
        return defaultOpacity;
    }
}
