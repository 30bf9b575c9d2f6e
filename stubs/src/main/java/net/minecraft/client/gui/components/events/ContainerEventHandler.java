// Stand-in for Minecraft 1.20.1's ContainerEventHandler: input goes on to the children.
package net.minecraft.client.gui.components.events;

import java.util.List;

public interface ContainerEventHandler extends GuiEventListener {
    /** children */
    List<? extends GuiEventListener> m_6702_();

    @Override
    default boolean m_6375_(double mouseX, double mouseY, int button) {
        // Tries each child in turn and sets no focus or dragging, unlike Minecraft.
        for (GuiEventListener child : List.copyOf(m_6702_())) {
            if (child.m_6375_(mouseX, mouseY, button)) return true;
        }
        return false;
    }

    @Override
    default boolean m_6050_(double mouseX, double mouseY, double delta) {
        for (GuiEventListener child : List.copyOf(m_6702_())) {
            if (child.m_6050_(mouseX, mouseY, delta)) return true;
        }
        return false;
    }
}
