// Stand-in for Minecraft 1.20.1's Gui (Forge's in-game HUD): drawing the HUD posts Forge's HUD events, the HUD itself draws only the F3 overlay, when shown.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;

public class Gui {
    private final Minecraft minecraft;
    private final List<Component> chat = new ArrayList<>();
    private final DebugScreenOverlay debugOverlay;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
        this.debugOverlay = new DebugScreenOverlay(minecraft);
    }

    /** render */
    public void m_280421_(GuiGraphics graphics, float partialTick) {
        if (MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(minecraft.m_91268_(), graphics, partialTick))) return;
        if (minecraft.f_91066_.f_92063_) debugOverlay.m_280326_(graphics);
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(minecraft.m_91268_(), graphics, partialTick));
    }

    /** the chat lines this client shows itself (its player's client messages), oldest first */
    public List<Component> chat() {
        return chat;
    }
}
