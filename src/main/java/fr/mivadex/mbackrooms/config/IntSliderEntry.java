/*
 * Wraps an integer config value in a slider row for a selection list. The slider's f_93577_ holds
 * the position as a fraction of max - min. m_5695_ maps that fraction back to an integer for the
 * label, and m_5697_ maps it back to write the config. m_6311_ centres the slider in its row on
 * every call before drawing it, and both listener lists expose only that slider.
 */
package fr.mivadex.mbackrooms.config;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;
import net.minecraftforge.common.ForgeConfigSpec;

public class IntSliderEntry extends ContainerObjectSelectionList.Entry<IntSliderEntry> {
    private final AbstractSliderButton slider;
    public IntSliderEntry(String label, ForgeConfigSpec.IntValue configValue, int min, int max) {
        this.slider = new AbstractSliderButton(
                0, 0, 200, 20,
                Component.m_237113_(label + ": " + configValue.get()),
                (configValue.get() - min) / (double) (max - min)
        ) {
            @Override
            protected void m_5695_() {
                // The cast truncates. Fraction 0.43 over 10..60 gives 0.43 * 50 + 10 = 31.5, shown
                // as 31.
                this.m_93666_(Component.m_237113_(label + ": " + (int)(this.f_93577_ * (max - min) + min)));
            }

            @Override
            protected void m_5697_() {
                // Uses the same formula as the label, so the stored number matches the one
                // displayed.
                configValue.set((int) (this.f_93577_ * (max - min) + min));
            }
        };
    }

    @Override
    public void m_6311_(GuiGraphics guiGraphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean isMouseOver, float partialTicks) {
        // For example, row left 100, width 300 and m_5711_() of 200 give x = 100 + 50 = 150.
        this.slider.m_252865_(left + (width - this.slider.m_5711_()) / 2);
        this.slider.m_253211_(top);
        this.slider.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
    }

    @Override
    public List<? extends GuiEventListener> m_6702_() {
        // Returning the slider lets the list forward input events to it.
        return List.of(this.slider);
    }

    @Override public List<? extends NarratableEntry> m_142437_() {
        return List.of(this.slider);
    }
}
