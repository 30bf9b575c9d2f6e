/*
 * Draws sanity over the player's inventory screen on the client, only while the local player is in
 * the Backrooms. After the screen renders, the handler picks one of two paths: a fixed protected
 * panel under a full hazmat set, or a 176-by-20 status panel chosen from five rows of a sheet plus
 * a thin colored bar. Each path reads the local player's sanity capability and returns without
 * drawing if it is absent. Positions are offsets from the inventory screen's top-left corner, so
 * the panel and bar sit just above the inventory.
 */
package fr.mivadex.mbackrooms.sanity;

import com.mojang.blaze3d.systems.RenderSystem;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.utils.ArmorUtils;
import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mbackrooms", value = Dist.CLIENT)
public class SanityOverlay {

    /**
     * A 176-by-100 sheet holding five 20-pixel-high rows, one per band from getSanityLevelIndex.
     */
    private static final ResourceLocation SANITY_LEVEL_TEXTURE = BackroomsMod.getModResource("textures/gui/sanity.png");
    private static final ResourceLocation PROTECTED_SANITY_LEVEL_TEXTURE = BackroomsMod.getModResource("textures/gui/protected_sanity.png");
    private static final ResourceLocation SANITY_BAR_TEXTURE = BackroomsMod.getModResource("textures/misc/empty.png");

    private static final int BAR_WIDTH = 160; // Largeur de la barre
    private static final int BAR_HEIGHT = 2;  // Hauteur de la barre


    @SubscribeEvent
    public static void onRenderScreenPost(ScreenEvent.Render.Post event) {
        // Only the inventory screen gets the overlay; other screens are left as they are.
        if (event.getScreen() instanceof InventoryScreen) {
            Minecraft mc = Minecraft.m_91087_();
            Player player = mc.f_91074_;

            // Also guards the helpers below, which read mc.f_91074_ again without a null check.
            if (player == null || !ModLevelGetter.isClientInBackrooms(player)) return;

            if (ArmorUtils.isWearingFullHazmatSet(player)) {
                renderProtectedSanityInInventory(event.getGuiGraphics(), (InventoryScreen) event.getScreen());
            } else {
                renderSanityInInventory(event.getGuiGraphics(), (InventoryScreen) event.getScreen());
                renderSanityBar(event.getGuiGraphics(), (InventoryScreen) event.getScreen());
            }
        }
    }

    private static void renderProtectedSanityInInventory(GuiGraphics guiGraphics, InventoryScreen screen) {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;

        int x = screen.getGuiLeft();
        // 21 pixels above the screen's top edge, so the 20-pixel panel ends one pixel above the
        // inventory.
        int y = screen.getGuiTop() - 21;

        LazyOptional<ISanity> sanityCap = player.getCapability(ISanity.CAPABILITY);
        if (!sanityCap.isPresent()) return;

        RenderSystem.setShaderTexture(0, SANITY_LEVEL_TEXTURE);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Drawn whole, the image is 176 by 20, so the protected panel never shows the sanity
        // value.
        guiGraphics.m_280163_(PROTECTED_SANITY_LEVEL_TEXTURE, x, y, 0, 0, 176, 20, 176, 20);
        RenderSystem.disableBlend();
    }


    // Render the sanity bar above the inventory
    private static void renderSanityBar(GuiGraphics guiGraphics, InventoryScreen screen) {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;

        // Starts 8 pixels in from the left edge and 4 above the top, below the status panel, which
        // ends at top minus 1.
        int x = screen.getGuiLeft() + 8;
        int y = screen.getGuiTop() - 4;

        LazyOptional<ISanity> sanityCap = player.getCapability(ISanity.CAPABILITY);
        if (!sanityCap.isPresent()) return;

        int sanity = sanityCap.orElseThrow(() -> new IllegalStateException("Missing Sanity Capability")).getSanity();
        // The value is divided by 100 as the full scale, so 60 gives 0.6.
        float percent = sanity / 100f;

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // The full 160-by-2 track is filled first, so the unfilled part stays visible behind the
        // colored fill.
        guiGraphics.m_280509_(x, y, x + BAR_WIDTH, y + BAR_HEIGHT, 0x33333333);

        int colorStart = getSanityColor(percent);

        // Fill width is truncated to an int; for sanity 60 it is 96 pixels, drawn with the same
        // color as both color arguments.
        guiGraphics.m_280024_(x, y, x + (int) (BAR_WIDTH * percent), y + BAR_HEIGHT, colorStart, colorStart);

        RenderSystem.disableBlend();
    }


    /**
     * Bands use strict greater-than, so exactly 0.75 falls to the second color and exactly 0.25
     * falls to the last one.
     */
    private static int getSanityColor(float percent) {
        if (percent > 0.75) return 0x6600FF00; // Full sanity = Green
        if (percent > 0.5) return 0x667FFF00;  // Mid sanity = Yellow-green
        if (percent > 0.25) return 0x66FFFF00; // Low sanity = Yellow
        return 0x66FF0000; // Almost no sanity = Red
    }



    private static void renderSanityInInventory(GuiGraphics guiGraphics, InventoryScreen screen) {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;

        int x = screen.getGuiLeft();
        int y = screen.getGuiTop() - 21;

        LazyOptional<ISanity> sanityCap = player.getCapability(ISanity.CAPABILITY);
        if (!sanityCap.isPresent()) return;

        int sanity = sanityCap.orElseThrow(() -> new IllegalStateException("Missing Sanity Capability")).getSanity();
        // Picks which 20-pixel row of the sheet to show; for example sanity 80 gives index 1 and a
        // v offset of 20.
        int sanityLevelIndex = getSanityLevelIndex(sanity);

        RenderSystem.setShaderTexture(0, SANITY_LEVEL_TEXTURE);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // The last two sizes give the whole 176-by-100 sheet, so the index times 20 selects one
        // row.
        guiGraphics.m_280163_(SANITY_LEVEL_TEXTURE, x, y, 0, (sanityLevelIndex) * 20, 176, 20, 176, 100);

        RenderSystem.disableBlend();
    }

    /**
     * Bands are 91 and up for row 0, 76 to 90 for 1, 51 to 75 for 2, 26 to 50 for 3, and 25 or
     * less for row 4.
     */
    private static int getSanityLevelIndex(float sanity) {
        if (sanity > 90) return 0;
        if (sanity > 75) return 1;
        if (sanity > 50) return 2;
        if (sanity > 25) return 3;
        return 4;
    }

}
