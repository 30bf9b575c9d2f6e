// Stand-in for Minecraft 1.20.1's Lighting: shader light setups, which do nothing here.
package com.mojang.blaze3d.platform;

public class Lighting {
    /** setupForEntityInInventory */
    public static void m_84930_() {
    }

    /** setupFor3DItems */
    public static void m_84931_() {
    }
}
