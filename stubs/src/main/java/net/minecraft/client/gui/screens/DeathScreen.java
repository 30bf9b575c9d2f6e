// Stand-in for Minecraft 1.20.1's DeathScreen: title, cause of death, score, and the respawn and title-screen buttons (active after 20 ticks).
package net.minecraft.client.gui.screens;

import com.google.common.collect.Lists;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class DeathScreen extends Screen {
    /** delayTicker */
    private int f_95906_;
    private final Component causeOfDeath;
    /** hardcore */
    private final boolean f_95908_;
    /** deathScore */
    private Component f_95909_;
    /** exitButtons */
    private final List<Button> f_169295_ = Lists.newArrayList();

    public DeathScreen(Component causeOfDeath, boolean hardcore) {
        super(Component.m_237115_(hardcore ? "deathScreen.title.hardcore" : "deathScreen.title"));
        this.causeOfDeath = causeOfDeath;
        this.f_95908_ = hardcore;
    }

    @Override
    protected void m_7856_() {
        f_95906_ = 0;
        f_169295_.clear();
        f_169295_.add(m_142416_(Button.m_253074_(Component.m_237115_(f_95908_ ? "deathScreen.spectate" : "deathScreen.respawn"), button -> {
            f_96541_.f_91074_.m_7583_();
            button.f_93623_ = false;
        }).m_252987_(f_96543_ / 2 - 100, f_96544_ / 4 + 72, 200, 20).m_253136_()));
        f_169295_.add(m_142416_(Button.m_253074_(Component.m_237115_("deathScreen.titleScreen"),
                button -> f_96541_.m_239211_().m_261157_(f_96541_, this, this::m_262825_, true))
                .m_252987_(f_96543_ / 2 - 100, f_96544_ / 4 + 96, 200, 20).m_253136_()));
        m_272014_(false);
        f_95909_ = Component.m_237115_("deathScreen.score").m_130946_(": ")
                .m_7220_(Component.m_237113_(Integer.toString(f_96541_.f_91074_.m_36344_())).m_130940_(ChatFormatting.YELLOW));
    }

    /** handleExitToTitleScreen */
    private void m_262825_() {
        // Only opens the title screen, unlike Minecraft, which first disconnects from the level
        // and clears it.
        f_96541_.m_91152_(new TitleScreen());
    }

    /** setButtonsActive */
    private void m_272014_(boolean active) {
        for (Button button : f_169295_) button.f_93623_ = active;
    }

    @Override
    public boolean m_6913_() {
        return false;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280024_(0, 0, f_96543_, f_96544_, 1615855616, -1602211792);
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_85841_(2.0F, 2.0F, 2.0F);
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2 / 2, 30, 16777215);
        graphics.m_280168_().m_85849_();
        if (causeOfDeath != null) graphics.m_280653_(f_96547_, causeOfDeath, f_96543_ / 2, 85, 16777215);
        graphics.m_280653_(f_96547_, f_95909_, f_96543_ / 2, 100, 16777215);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_86600_() {
        if (++f_95906_ == 20) m_272014_(true);
    }
}
