// Stand-in for Minecraft 1.20.1's NarratableEntry: a screen element the narrator can read (no narration here).
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}
