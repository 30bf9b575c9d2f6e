// Stand-in for Minecraft 1.20.1's DebugScreenOverlay (F3): game information on the left, system information on the right.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

public class DebugScreenOverlay {
    private final Minecraft minecraft;

    public DebugScreenOverlay(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** render */
    public void m_280326_(GuiGraphics graphics) {
        int y = 2;
        // Lines are drawn plain with the first at y 11, unlike Minecraft, which starts at y 2 and
        // puts a dark box behind each line.
        for (String line : m_94075_()) graphics.m_280488_(minecraft.f_91062_, line, 2, y += 9, 14737632);
        y = 2;
        for (String line : m_94078_()) graphics.m_280488_(minecraft.f_91062_, line, graphics.m_280182_() - 2 - minecraft.f_91062_.m_92895_(line), y += 9, 14737632);
    }

    /** getGameInformation */
    protected List<String> m_94075_() {
        List<String> lines = new ArrayList<>();
        lines.add("Minecraft 1.20.1");
        if (minecraft.f_91074_ != null) {
            lines.add(String.format("XYZ: %.3f / %.5f / %.3f", minecraft.f_91074_.m_20185_(), minecraft.f_91074_.m_20186_(), minecraft.f_91074_.m_20189_()));
        }
        return lines;
    }

    /** getSystemInformation */
    protected List<String> m_94078_() {
        List<String> lines = new ArrayList<>();
        lines.add("Java: " + System.getProperty("java.version"));
        lines.add("Mem: " + (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1048576L + "MB");
        return lines;
    }
}
