/*
 * Draws the mission popup as a HUD overlay. startMission, run from the queued packet work, stores
 * the title, icon, background texture, durations and real start time in shared static fields.
 * onRenderGui runs after each GUI frame, reads those fields and draws the popup centred near the
 * top of the screen. A null title means nothing is shown, and onRenderGui sets it back to null
 * once the show and fade time have passed, so each popup ends on its own. Because the fields are
 * shared, a later mission overwrites one still on screen.
 */
package fr.mivadex.mbackrooms.missioner;

import fr.mivadex.mbackrooms.BackroomsMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Subscribed on the Forge event bus for the client dist only, so onRenderGui needs no side check
 * of its own.
 */
@Mod.EventBusSubscriber(modid = "mbackrooms", value = Dist.CLIENT)
public class MissionScreenOverlay {

    /**
     * Popup size in GUI pixels, which is also the size of the background texture, since the blit
     * below draws the whole 160 by 32 image.
     */
    private static final int WIDTH = 160;
    private static final int HEIGHT = 32;

    public static String currentTitle = null;
    public static ItemStack currentIcon = ItemStack.f_41583_;
    public static ResourceLocation currentBackground = null;
    /**
     * Wall-clock milliseconds from System.currentTimeMillis, compared against the same clock in
     * onRenderGui.
     */
    public static long missionStartRealTime = 0;
    public static int showDuration = 0;
    public static int fadeDuration = 0;

    /**
     * Durations are milliseconds of real time. A new mission replaces the one on screen. The
     * background names a texture under textures/gui/mission/.
     */
    public static void startMission(String title, boolean playSound, int showMs, int fadeMs, String background, String itemId, ResourceLocation soundLocation) {
        missionStartRealTime = System.currentTimeMillis();
        currentTitle = title;
        showDuration = showMs;
        fadeDuration = fadeMs;
        currentBackground = BackroomsMod.getModResource("textures/gui/mission/" + background + ".png");

        // An unknown or malformed item id leaves the popup without an icon.
        ResourceLocation itemLocation = ResourceLocation.m_135820_(itemId);
        Item item = itemLocation != null ? ForgeRegistries.ITEMS.getValue(itemLocation) : null;
        currentIcon = item != null ? new ItemStack(item) : ItemStack.f_41583_;

        SoundEvent missionSound = ForgeRegistries.SOUND_EVENTS.getValue(soundLocation);
        if (playSound && missionSound != null && Minecraft.m_91087_().f_91074_ != null) {
            Minecraft.m_91087_().f_91074_.m_5496_(missionSound, 1.0f, 1.0f);
        }
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        if (currentTitle == null) return;

        long elapsedMs = System.currentTimeMillis() - missionStartRealTime;
        // The check is strictly greater, so a frame at exactly show plus fade is still drawn, with
        // alpha 0. For example, show 3000 and fade 1000 end once elapsed passes 4000.
        if (elapsedMs > showDuration + fadeDuration) {
            currentTitle = null;
            return;
        }

        // Fully shown for showDuration, then fades out linearly over fadeDuration
        float alpha = 1.0f;
        if (elapsedMs > showDuration) {
            // For example, show 3000, fade 1000 and elapsed 3250 give 1 - 250/1000 = 0.75. A zero
            // fade never reaches this division, because any elapsed past showDuration has already
            // ended the popup above.
            alpha = 1.0f - (elapsedMs - showDuration) / (float) fadeDuration;
        }

        GuiGraphics guiGraphics = event.getGuiGraphics();
        // Centres the 160-wide popup on the screen width; the top edge is fixed 10 pixels down.
        int x = (guiGraphics.m_280182_() - WIDTH) / 2;
        int y = 10;

        // The shader colour fades the background and icon by alpha. It is reset to opaque white at
        // the end so later GUI drawing is not faded.
        guiGraphics.m_280246_(1.0f, 1.0f, 1.0f, alpha);
        guiGraphics.m_280411_(currentBackground, x, y, WIDTH, HEIGHT, 0.0f, 0.0f, WIDTH, HEIGHT, WIDTH, HEIGHT);
        guiGraphics.m_280203_(currentIcon, x + 8, y + 8);
        // Text alpha below 4 counts as opaque, so the fade stops there.
        int textAlpha = Math.max(4, (int) (alpha * 255));
        // Puts the text alpha into the top byte of an ARGB colour with white RGB. For example,
        // alpha 0.5 gives 127, which makes 0x7FFFFFFF.
        guiGraphics.m_280056_(Minecraft.m_91087_().f_91062_, currentTitle, x + 30, y + 12, (textAlpha << 24) | 0xFFFFFF, false);
        guiGraphics.m_280246_(1.0f, 1.0f, 1.0f, 1.0f);
    }
}
