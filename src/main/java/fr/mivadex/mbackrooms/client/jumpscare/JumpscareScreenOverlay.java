/*
 * Shows a full-screen jumpscare image over the GUI and plays its sounds. startJumpscare writes
 * shared static state: the normal and inverted images, a start time in ticks, a start time in
 * wall-clock milliseconds, and the duration. onRenderGui reads that state each frame, and it ends
 * the overlay itself by clearing the image fields once the tick count passes the duration. Because
 * the state is static, a new startJumpscare call replaces any jumpscare already running.
 * startJumpscare dereferences fields of the Minecraft instance, so those fields must be non-null
 * when it is called.
 */
package fr.mivadex.mbackrooms.client.jumpscare;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.config.BackroomsConfig;
import fr.mivadex.mbackrooms.sound.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "mbackrooms", value = Dist.CLIENT)
public class JumpscareScreenOverlay {

    /**
     * Non-null only while a jumpscare is active; onRenderGui treats it as the on/off switch and
     * nulls it when time runs out.
     */
    public static ResourceLocation currentJumpscareImage = null;
    public static ResourceLocation currentJumpscareImageInverted = null;
    /**
     * Taken from the same counter onRenderGui reads, so elapsed time and jumpscareDuration share
     * one unit.
     */
    public static long jumpscareStartTime = 0;
    public static int jumpscareDuration = 60;

    public static final int FADE_DURATION = 10;
    /**
     * Wall-clock start in milliseconds; only the flash alternation uses it, because that switches
     * far faster than once per tick.
     */
    public static long jumpscareStartRealTime = 0;

    public static void startJumpscare(ResourceLocation imageLocation, ResourceLocation soundLocation, Boolean playTinitus, int duration) {
        jumpscareStartRealTime = System.currentTimeMillis();

        currentJumpscareImage = imageLocation;
        // The inverted texture is derived by name: the ".png" in the image location's string
        // becomes "_inverted.png", and the result goes through getModResource.
        currentJumpscareImageInverted = BackroomsMod.getModResource(imageLocation.m_135815_().replace(".png", "_inverted.png"));
        jumpscareDuration = duration;

        BackroomsMod.LOGGER.info("Normal: " + currentJumpscareImage);
        BackroomsMod.LOGGER.info("Inverted: " + currentJumpscareImageInverted);

        jumpscareStartTime = Minecraft.m_91087_().f_91073_.m_46467_();

        // If the location names no registered sound, the lookup gives null and only that sound is
        // skipped; the image and tinnitus still go ahead.
        SoundEvent jumpscareSound = ForgeRegistries.SOUND_EVENTS.getValue(soundLocation);
        if (jumpscareSound != null) {
            Minecraft.m_91087_().f_91074_.m_5496_(jumpscareSound, 100.0f, 1.0f);
        }

        if(playTinitus){
            Minecraft.m_91087_().f_91074_.m_5496_(ModSounds.TINNITUS.get(), 1.0f, 1.0f);
        }
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        // The config is read every frame, so turning it off hides a running jumpscare without
        // clearing its state; expiry is only checked inside this branch.
        if (currentJumpscareImage != null && BackroomsConfig.JUMPSCARE_ENABLED.get()) {
            GuiGraphics guiGraphics = event.getGuiGraphics();
            int screenWidth = guiGraphics.m_280182_();
            int screenHeight = guiGraphics.m_280206_();

            long currentTime = Minecraft.m_91087_().f_91073_.m_46467_();
            long elapsedTime = currentTime - jumpscareStartTime;

            // With duration 60, frames at elapsed 0 to 60 are drawn, and the first frame at 61
            // clears both images.
            if (elapsedTime > jumpscareDuration) {
                currentJumpscareImage = null;
                currentJumpscareImageInverted = null;
                return;
            }

            ResourceLocation imageToDraw;

            if (BackroomsConfig.FLASH_ENABLED.get()) {
                long elapsedMs = System.currentTimeMillis() - jumpscareStartRealTime;

                // Alternate between the normal and inverted image every 10 ms
                boolean invert = ((elapsedMs / 10) % 2 == 1);

                // Example: at 25 ms, 25 / 10 = 2, which is even, so the normal image is drawn; at
                // 35 ms, 3 is odd, so the inverted image is drawn.
                imageToDraw = invert ? currentJumpscareImageInverted : currentJumpscareImage;
            } else {
                imageToDraw = currentJumpscareImage;
            }

            // Fade out over the last FADE_DURATION ticks
            float alpha = 1.0f;
            // With duration 60 and fade 10, fading starts after elapsed 50; at 55, alpha = 1 -
            // 5/10 = 0.5. With a duration under 10 the threshold is negative, so even the first
            // frame is partly faded.
            if (elapsedTime > jumpscareDuration - FADE_DURATION) {
                alpha = 1.0f - ((elapsedTime - (jumpscareDuration - FADE_DURATION)) / (float) FADE_DURATION);
            }

            guiGraphics.m_280246_(1.0f, 1.0f, 1.0f, alpha);

            // The texture size and region are both 1920 by 1080, and the whole region is scaled to
            // the current screen width and height.
            guiGraphics.m_280411_(
                    imageToDraw,
                    0, 0,
                    screenWidth, screenHeight,
                    0.0f, 0.0f,
                    1920, 1080,
                    1920, 1080
            );

            // Restores full opacity so later GUI drawing is not left with the fade alpha.
            guiGraphics.m_280246_(1.0f, 1.0f, 1.0f, 1.0f);
        }
    }
}
