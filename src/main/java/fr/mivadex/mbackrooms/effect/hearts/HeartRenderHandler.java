package fr.mivadex.mbackrooms.effect.hearts;

import com.mojang.blaze3d.systems.RenderSystem;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.effect.ModEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Draws the mod's heart textures over the vanilla health bar while the local player has one of the
 * mod's harmful effects. Registered as a class on the Forge bus in client setup.
 */
public class HeartRenderHandler {
    private static final ResourceLocation LEPTOSPIROSIS_HEARTS = BackroomsMod.getModResource("textures/gui/hearts/leptospirosis_hearts.png");
    private static final ResourceLocation ACIDBURN_HEARTS = BackroomsMod.getModResource("textures/gui/hearts/acidburn_hearts.png");
    private static final ResourceLocation ELECTRIFIED_HEARTS = BackroomsMod.getModResource("textures/gui/hearts/electrified_hearts.png");

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        // Creative and spectator players have no health bar to draw over.
        if (player == null || player.m_7500_() || player.m_5833_()) {
            return;
        }

        // Only one set is drawn; the first effect found wins.
        ResourceLocation texture = getHeartTexture(player);
        if (texture == null) {
            return;
        }

        int screenWidth = mc.m_91268_().m_85445_();
        int screenHeight = mc.m_91268_().m_85446_();
        renderHearts(event.getGuiGraphics(), player, texture, screenWidth / 2 - 91, screenHeight - 39);
    }

    private static ResourceLocation getHeartTexture(LocalPlayer player) {
        if (hasEffect(player, ModEffects.LEPTOSPIROSIS.get())) return LEPTOSPIROSIS_HEARTS;
        if (hasEffect(player, ModEffects.ACIDBURN_EFFECT.get())) return ACIDBURN_HEARTS;
        if (hasEffect(player, ModEffects.ELECTRIFIED.get())) return ELECTRIFIED_HEARTS;
        return null;
    }

    private static boolean hasEffect(LocalPlayer player, MobEffect effect) {
        return player.m_21023_(effect);
    }

    /**
     * Same layout as the vanilla hearts: 10 per row, 8 px apart, rows stacked 10 px upwards. The
     * texture is 18 x 9: a full heart, then a half heart.
     */
    private static void renderHearts(GuiGraphics guiGraphics, LocalPlayer player, ResourceLocation texture, int left, int top) {
        int health = (int) Math.ceil(player.m_21223_());
        int hearts = (health + 1) / 2;

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        for (int i = 0; i < hearts; i++) {
            int x = left + (i % 10) * 8;
            int y = top - (i / 10) * 10;
            // An odd health leaves the last heart half full.
            boolean half = i * 2 + 1 == health;
            guiGraphics.m_280163_(texture, x, y, half ? 9 : 0, 0, 9, 9, 18, 9);
        }
        RenderSystem.disableBlend();
    }
}
