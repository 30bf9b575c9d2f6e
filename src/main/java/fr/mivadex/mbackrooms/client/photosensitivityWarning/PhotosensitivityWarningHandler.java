/*
 * At the start of each client tick, replaces the title screen with the photosensitivity warning
 * while the PHOTOSENSITIVITY_WARNING flag is false. PhotosensitivityWarningScreen sets the flag to
 * true when the user acknowledges the warning, and from then on title screens are left alone.
 */
package fr.mivadex.mbackrooms.client.photosensitivityWarning;

import fr.mivadex.mbackrooms.config.BackroomsConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mbackrooms", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class PhotosensitivityWarningHandler {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Acting only in the START phase makes the check run once per tick rather than twice.
        if (event.phase == TickEvent.Phase.START) {
            Minecraft minecraft = Minecraft.m_91087_();

            // Show the warning in place of the title screen until it has been acknowledged
            if (!BackroomsConfig.PHOTOSENSITIVITY_WARNING.get() && minecraft.f_91080_ instanceof TitleScreen) {
                minecraft.m_91152_(new PhotosensitivityWarningScreen());
            }
        }
    }
}
