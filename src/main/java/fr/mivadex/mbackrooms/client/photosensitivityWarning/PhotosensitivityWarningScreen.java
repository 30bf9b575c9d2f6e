/*
 * Shows a black screen with a title image, a two-line seizure warning and two buttons. The button
 * that sets FLASH_ENABLED to false can be used at any time. The acknowledge button stays inactive
 * with a countdown label until BUTTON_DELAY_SECONDS have passed since the screen was created.
 * Pressing it sets PHOTOSENSITIVITY_WARNING and opens a new TitleScreen, which stops
 * PhotosensitivityWarningHandler from bringing this screen back.
 */
package fr.mivadex.mbackrooms.client.photosensitivityWarning;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.config.BackroomsConfig;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class PhotosensitivityWarningScreen extends Screen {
    private static final ResourceLocation TITLE_IMAGE = BackroomsMod.getModResource("textures/gui/photosensitivity_warning/title.png");

    private static final int BUTTON_DELAY_SECONDS = 10;
    private Button startButton;
    private Button disableFlashesButton;
    /**
     * Set once in the constructor rather than where the buttons are built, so rebuilding the
     * buttons does not restart the countdown.
     */
    private long creationTime;

    public PhotosensitivityWarningScreen() {
        super(Component.m_237113_("Photosensitivity Warning"));
        this.creationTime = System.currentTimeMillis();
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        int buttonWidth = 200;
        int buttonHeight = 20;
        // Buttons stack up from the bottom. For a height of 240, the start button sits at y 190
        // and the flash button at 190 - 20 - 5 = 165.
        int buttonY = this.f_96544_ - 50;
        int buttonSpacing = 5;

        this.disableFlashesButton = Button.m_253074_(
                        Component.m_237113_("Disable Rapid Flashes"),
                        button -> {
                            // The change takes effect at once, because JumpscareScreenOverlay
                            // reads FLASH_ENABLED on every frame.
                            BackroomsConfig.FLASH_ENABLED.set(false);
                            button.m_93666_(Component.m_237113_("Flashes are disabled"));
                            // Clears the same flag the countdown uses to hold back the start
                            // button, so this button cannot be pressed a second time.
                            button.f_93623_ = false;
                            BackroomsMod.LOGGER.info("Rapid flashes have been disabled by the user.");
                        })
                .m_252794_(this.f_96543_ / 2 - buttonWidth / 2, buttonY - buttonHeight - buttonSpacing)
                .m_253046_(buttonWidth, buttonHeight)
                .m_253136_();
        this.m_142416_(this.disableFlashesButton);

        this.startButton = Button.m_253074_(
                        Component.m_237113_("I have taken note"),
                        button -> {
                            // Setting the flag before opening the new TitleScreen matters;
                            // otherwise the handler's next tick would swap it straight back to a
                            // warning screen.
                            BackroomsConfig.PHOTOSENSITIVITY_WARNING.set(true);
                            this.f_96541_.m_91152_(new TitleScreen());
                        })
                .m_252794_(this.f_96543_ / 2 - buttonWidth / 2, buttonY)
                .m_253046_(buttonWidth, buttonHeight)
                .m_253136_();
        this.m_142416_(this.startButton);
        // Starts inactive; m_88315_ re-checks the delay and updates the label on every frame.
        this.startButton.f_93623_ = false;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        guiGraphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xFF000000);

        int imageWidth = 410;
        int imageHeight = 69;
        // Centres the 410 by 69 image at a quarter of the screen height.
        int imageY = this.f_96544_ / 4 - imageHeight / 2;

        guiGraphics.m_280163_(
                TITLE_IMAGE,
                this.f_96543_ / 2 - imageWidth / 2,
                imageY,
                0.0F, 0.0F, imageWidth, imageHeight,
                imageWidth, imageHeight
        );

        String warningTextLine1 = "This mod contains rapid visual effects that may cause seizures";
        String warningTextLine2 = "in photosensitive individuals.";

        int textY1 = this.f_96544_ / 2;
        int textY2 = textY1 + this.f_96547_.f_92710_ + 5;

        guiGraphics.m_280137_(this.f_96547_, warningTextLine1, this.f_96543_ / 2, textY1, 0xFFFFFFFF);
        guiGraphics.m_280137_(this.f_96547_, warningTextLine2, this.f_96543_ / 2, textY2, 0xFFFFFFFF);

        // Integer division rounds down to whole seconds: at 9.9 s, elapsed is 9 and the label
        // shows "(1s)"; at 10.0 s, the button becomes active.
        long elapsedTime = (System.currentTimeMillis() - this.creationTime) / 1000;

        // Keep the confirm button disabled until the delay has passed
        if (elapsedTime >= BUTTON_DELAY_SECONDS) {
            this.startButton.f_93623_ = true;
            this.startButton.m_93666_(Component.m_237113_("I have taken note"));
        } else {
            long remainingTime = BUTTON_DELAY_SECONDS - elapsedTime;
            this.startButton.f_93623_ = false;
            this.startButton.m_93666_(Component.m_237113_("I have taken note (" + remainingTime + "s)"));
        }

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean m_6913_() {
        return false;
    }
}
