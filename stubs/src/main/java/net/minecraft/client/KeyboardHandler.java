// Stand-in for Minecraft 1.20.1's KeyboardHandler: a key press goes to the open screen, else to the key bindings; releasing F3 shows or hides the debug overlay.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

public class KeyboardHandler {
    private final Minecraft minecraft;

    public KeyboardHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** keyPress: action 1 presses, 0 releases, 2 repeats */
    public void m_90893_(long window, int key, int scanCode, int action, int modifiers) {
        if (key == 292 && action == 0) minecraft.f_91066_.f_92063_ = !minecraft.f_91066_.f_92063_;
        if (action != 0) {
            if (minecraft.f_91080_ != null) {
                minecraft.f_91080_.m_7933_(key, scanCode, modifiers);
            } else {
                KeyMapping.m_90835_(InputConstants.Type.KEYSYM.m_84895_(key));
            }
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, scanCode, action, modifiers));
    }
}
