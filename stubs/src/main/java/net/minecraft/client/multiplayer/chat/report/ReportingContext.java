// Stand-in for Minecraft 1.20.1's ReportingContext: there is never a draft chat report, so the action runs at once.
package net.minecraft.client.multiplayer.chat.report;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class ReportingContext {
    /** draftReportHandled */
    public void m_261157_(Minecraft minecraft, Screen screen, Runnable quitter, boolean quitToTitle) {
        quitter.run();
    }
}
