package fr.mivadex.mbackrooms;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

/** The game as the host starts it, once for all tests; each test reaches its job through it. */
public final class TestGame {
    /** Every screen put up since the start began, oldest first. */
    public static final List<Screen> SCREENS = new ArrayList<>();

    /** The game, started once in a new game folder, so the config and loot files begin from their defaults. */
    public static MinecraftServer server() {
        try {
            if (System.getProperty("fml.gameDir") == null) {
                System.setProperty("fml.gameDir", java.nio.file.Files.createTempDirectory("mbackrooms-game").toString());
                MinecraftForge.EVENT_BUS.addListener((ScreenEvent.Init.Post opened) -> SCREENS.add(opened.getScreen()));
            }
            return Main.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static ServerPlayer player() {
        server();
        return Main.player();
    }

    /** Types a command as the player and gives the chat lines it was sent meanwhile. */
    public static List<Component> type(String command) {
        server();
        Main.SENT.clear();
        Main.command(command);
        return chat();
    }

    /** The chat lines the player was sent since the last type(), oldest first. */
    public static List<Component> chat() {
        return Main.SENT.stream().filter(p -> p instanceof ClientboundSystemChatPacket).map(p -> ((ClientboundSystemChatPacket) p).content()).toList();
    }

    /** One frame of the in-game HUD, as the GUI draws it. */
    public static GuiGraphics hud() {
        Minecraft mc = Minecraft.m_91087_();
        GuiGraphics graphics = new GuiGraphics(mc, new MultiBufferSource.BufferSource());
        mc.f_91065_.m_280421_(graphics, 0.0F);
        return graphics;
    }

    /** One frame of the open screen. */
    public static GuiGraphics screen() {
        Minecraft mc = Minecraft.m_91087_();
        GuiGraphics graphics = new GuiGraphics(mc, new MultiBufferSource.BufferSource());
        mc.f_91080_.m_88315_(graphics, 0, 0, 0);
        return graphics;
    }
}
