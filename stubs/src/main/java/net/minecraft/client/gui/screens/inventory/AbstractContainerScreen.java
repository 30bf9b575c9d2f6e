// Stand-in for Minecraft 1.20.1's AbstractContainerScreen: a screen for a menu, centred by its image size; the inventory key closes it.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    /** imageWidth */
    protected int f_97726_ = 176;
    /** imageHeight */
    protected int f_97727_ = 166;
    /** leftPos */
    protected int f_97735_;
    /** topPos */
    protected int f_97736_;
    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        // No slots, slot highlight or carried item are drawn here, unlike Minecraft.
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_252880_(f_97735_, f_97736_, 0.0F);
        m_280003_(graphics, mouseX, mouseY);
        graphics.m_280168_().m_85849_();
    }

    /** renderBg */
    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    /** renderLabels */
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Only the title is drawn here, unlike Minecraft, which also draws the player inventory
        // label at y imageHeight - 94.
        graphics.m_280614_(f_96547_, f_96539_, 8, 6, 4210752, false);
    }

    /** renderTooltip */
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (super.m_7933_(keyCode, scanCode, modifiers)) return true;
        if (keyCode == f_96541_.f_91066_.f_92092_.getKey().m_84873_()) {
            m_7379_();
            return true;
        }
        return false;
    }

    public int getGuiLeft() {
        return f_97735_;
    }

    public int getGuiTop() {
        return f_97736_;
    }
}
