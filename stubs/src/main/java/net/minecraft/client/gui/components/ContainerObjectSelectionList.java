// Stand-in for Minecraft 1.20.1's ContainerObjectSelectionList: a scrolling list of rows, each holding widgets.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;

/**
 * Clicks reach every entry through ContainerEventHandler's default, unlike Minecraft, which sends
 * them only to the row under the mouse and also handles the scroll bar.
 */
public abstract class ContainerObjectSelectionList<E extends ContainerObjectSelectionList.Entry<E>> implements ContainerEventHandler, Renderable, NarratableEntry {
    private final List<E> entries = new ArrayList<>();
    private final int width;
    private final int y0;
    private final int y1;
    private final int itemHeight;
    private double scrollAmount;

    public ContainerObjectSelectionList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
        this.width = width;
        this.y0 = y0;
        this.y1 = y1;
        this.itemHeight = itemHeight;
    }

    /** addEntry */
    protected int m_7085_(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    @Override
    public List<E> m_6702_() {
        return entries;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Rows here are always 220 wide and no list background or scroll bar is drawn, unlike
        // Minecraft, which draws both.
        int left = width / 2 - 110 + 2;
        for (int i = 0; i < entries.size(); i++) {
            int top = y0 + 4 - (int) scrollAmount + i * itemHeight;
            if (top + itemHeight < y0 || top > y1) continue;
            boolean hovered = mouseX >= left && mouseX < left + 220 && mouseY >= top && mouseY < top + itemHeight;
            entries.get(i).m_6311_(graphics, i, top, left, 220, itemHeight - 4, mouseX, mouseY, hovered, partialTick);
        }
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        int maxScroll = Math.max(0, entries.size() * itemHeight + 4 - (y1 - y0 - 4));
        scrollAmount = Math.max(0, Math.min(maxScroll, scrollAmount - delta * itemHeight / 2.0));
        return true;
    }

    public abstract static class Entry<E extends Entry<E>> implements ContainerEventHandler {
        /** render */
        public abstract void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTick);

        @Override
        public abstract List<? extends GuiEventListener> m_6702_();

        /** narratables */
        public abstract List<? extends NarratableEntry> m_142437_();
    }
}
