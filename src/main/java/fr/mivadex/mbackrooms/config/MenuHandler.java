package fr.mivadex.mbackrooms.config;

import fr.mivadex.mbackrooms.BackroomsMod;

import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This is registered only on the client, since the handler refers to client-only screen classes.
 */
@Mod.EventBusSubscriber(modid = "mbackrooms", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class MenuHandler {

    private static final Logger LOGGER = LogManager.getLogger();

    // Define paths to the textures
    private static final ResourceLocation BUTTON_TEXTURE = BackroomsMod.getModResource("textures/gui/config_button.png");
    private static final ResourceLocation HOVERED_BUTTON_TEXTURE = BackroomsMod.getModResource("textures/gui/hovered_config_button.png");

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        // The Post init event fires for every screen, and again on every resize when the title
        // screen rebuilds its widgets. The button is added anew each time.
        if (event.getScreen() instanceof TitleScreen) {
            LOGGER.info("Adding config button to title screen");

            // Adjust size for a square button
            int buttonWidth = 20;  // Square size
            int buttonHeight = 20; // Square size

            // Position the button to the left of the Mods button
            int modsButtonX = (event.getScreen().f_96543_ / 2) - 100 - 4 - 20; // Adjust for the Mods button (x position)
            // The offsets add up to 96. For example, 240 / 4 + 96 = 156.
            int modsButtonY = (event.getScreen().f_96544_ / 4) + 48 + 72 - 24; // Mods button y position

            LOGGER.info("Button position: X={}, Y={}", modsButtonX, modsButtonY);

            // Create the button with textures
            CustomImageButton configButton = new CustomImageButton(modsButtonX, modsButtonY, buttonWidth, buttonHeight,
                    BUTTON_TEXTURE, HOVERED_BUTTON_TEXTURE, button -> event.getScreen().getMinecraft().m_91152_(new ConfigScreen()));

            // The § codes are Minecraft formatting: §7 is gray, §e is yellow and §r resets.
            configButton.m_257544_(Tooltip.m_257550_(Component.m_237113_("§7Open §eSample Dev's Backrooms §7Config§r")));

            // Add the button to the screen
            event.addListener(configButton);
        }
    }
}
