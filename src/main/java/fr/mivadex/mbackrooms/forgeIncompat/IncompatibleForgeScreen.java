/*
 * Full-screen message shown when the Forge build is too old, naming both the required build and
 * the current build. The render override draws five centred text lines and then calls the
 * superclass render.
 */
package fr.mivadex.mbackrooms.forgeIncompat;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.versions.forge.ForgeVersion;

public class IncompatibleForgeScreen extends Screen {

    /**
     * This is a separate copy of the value in ForgeVersionVerifier. If only one of them is
     * changed, this message will disagree with the actual check.
     */
    private static final String REQUIRED_FORGE_VERSION = "47.4.0";

    public IncompatibleForgeScreen() {
        super(Component.m_237113_("Mivadex's Backrooms - Incompatible Version"));
    }

    @Override
    protected void m_7856_() {
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // Runs before the text so that the lines are painted on top of whatever it draws.
        this.m_280273_(guiGraphics);

        String currentForgeVersion = ForgeVersion.getVersion();

        Component titleComponent = Component.m_237113_("Mivadex's Backrooms cannot be loaded !");
        Component line1 = Component.m_237113_("This mod require Forge 1.20.1-" + REQUIRED_FORGE_VERSION + " or higher");
        Component line2 = Component.m_237113_("Your current Forge version : " + currentForgeVersion);
        Component line3 = Component.m_237113_("Please, update your Forge loader.");
        Component line4 = Component.m_237113_("The game will close automatically.");

        int centerX = this.f_96543_ / 2;
        // Lines sit at offsets 0, 20, 35, 50 and 70 from startY. On a 240-pixel-high screen that
        // places them at y 80 through 150.
        int startY = this.f_96544_ / 2 - 40;

        // Colours are opaque ARGB: a red title, white and light grey body lines, and an orange
        // closing line.
        guiGraphics.m_280653_(f_96547_, titleComponent, centerX, startY, 0xFFFF0000);
        guiGraphics.m_280653_(f_96547_, line1, centerX, startY + 20, 0xFFFFFFFF);
        guiGraphics.m_280653_(f_96547_, line2, centerX, startY + 35, 0xFFCCCCCC);
        guiGraphics.m_280653_(f_96547_, line3, centerX, startY + 50, 0xFFFFFFFF);
        guiGraphics.m_280653_(f_96547_, line4, centerX, startY + 70, 0xFFFFAA00);

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean m_7043_() {
        return true;
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
    }
}
