// Stand-in for Minecraft 1.20.1's client Main, as Forge launches it: loads the mod, starts the
// integrated server with one operator player and ticks the game; from the command line it reads
// the player's commands from standard input and prints what the player is sent, beside the log.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.server.ServerLifecycleHooks;

public final class Main {
    /** What the player was sent (chat, action bar, titles), oldest first. */
    public static final List<Packet<?>> SENT = new CopyOnWriteArrayList<>();
    private static Consumer<String> printer = line -> {
    };
    private static FMLLoader loader;
    private static MinecraftServer server;
    private static ServerPlayer shown;

    public static void main(String[] args) throws Exception {
        String agent = System.getProperty("fml.mixinAgent");
        if (agent != null) {
            // Started by Maven: the launcher runs the game in a JVM of its own, with the Mixin agent, on this standard input.
            StringJoiner classpath = new StringJoiner(File.pathSeparator);
            for (URL url : ((URLClassLoader) Main.class.getClassLoader()).getURLs()) classpath.add(Paths.get(url.toURI()).toString());
            List<String> launch = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                    "-javaagent:" + agent, "-Dfml.gameDir=" + System.getProperty("fml.gameDir", ".")));
            if (System.getProperty("forge.version") != null) launch.add("-Dforge.version=" + System.getProperty("forge.version"));
            launch.addAll(List.of("-classpath", classpath.toString(), Main.class.getName()));
            int code = new ProcessBuilder(launch).inheritIO().start().waitFor();
            if (code != 0) throw new IllegalStateException("The game exited with code " + code);
            return;
        }
        printer = System.out::println;
        start();
        ScheduledExecutorService game = Executors.newSingleThreadScheduledExecutor();
        game.scheduleAtFixedRate(Main::tick, 50, 50, TimeUnit.MILLISECONDS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String command = line.trim();
            if (!command.isEmpty()) game.submit(() -> command(command)).get();
        }
        game.shutdown();
        game.awaitTermination(1, TimeUnit.SECONDS);
        System.exit(0);
    }

    /** Loads the mod and starts the game once; later calls give the running game's server. */
    public static synchronized MinecraftServer start() throws Exception {
        if (server != null) return server;
        loader = new FMLLoader();
        loader.load();
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.m_91152_(null);
        clientTick();
        server = new MinecraftServer();
        ServerLifecycleHooks.handleServerAboutToStart(server);
        minecraft.m_91152_(new LevelLoadingScreen());
        server.loadLevels(loader.root);
        if (minecraft.f_91080_ != null) minecraft.f_91080_.m_88315_(new GuiGraphics(minecraft, null), 0, 0, 0.0F);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
        String name = minecraft.m_91094_().m_92546_();
        ServerPlayer player = new ServerPlayer(server, server.m_129783_(),
                new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name));
        player.f_8906_.client = Main::receive;
        syncClient(player);
        server.m_6846_().placeNewPlayer(player);
        return server;
    }

    public static FMLLoader loader() {
        return loader;
    }

    /** The player who plays: the one logged in at the start (a new ServerPlayer after each respawn). */
    public static ServerPlayer player() {
        return server.m_6846_().m_11314_().get(0);
    }

    /** Runs a line as the player types it in chat, with or without its slash, as an operator. */
    public static int command(String line) {
        ServerPlayer player = player();
        return server.m_129892_().m_230957_(new CommandSourceStack(player::m_213846_, player.m_284548_(), 4, server, player), line);
    }

    /** One game tick: the server's, then the client's. */
    public static synchronized void tick() {
        server.tickServer();
        syncClient(player());
        clientTick();
    }

    /** One client tick: its player's when in a world, then the screen, the level, sounds and particles. */
    private static void clientTick() {
        Minecraft minecraft = Minecraft.m_91087_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (minecraft.f_91074_ != null) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, minecraft.f_91074_));
            minecraft.f_91074_.m_8119_();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, minecraft.f_91074_));
        }
        minecraft.m_91398_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) tick();
    }

    /** The client follows the server player: a new LocalPlayer in a new ClientLevel after a respawn or a change of level, the death screen on death. */
    private static void syncClient(ServerPlayer player) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (player != shown || !minecraft.f_91073_.m_46472_().equals(player.m_9236_().m_46472_())) {
            minecraft.f_91073_ = new ClientLevel(player.m_9236_());
            minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_, player.m_36316_());
            if (player != shown) minecraft.m_91152_(null);
            shown = player;
        }
        minecraft.f_91074_.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
        if (player.m_21224_() && !(minecraft.f_91080_ instanceof DeathScreen)) minecraft.m_91152_(new DeathScreen(null, false));
    }

    private static void receive(Packet<?> packet) {
        SENT.add(packet);
        if (packet instanceof ClientboundSystemChatPacket chat) printer.accept((chat.overlay() ? "[action bar] " : "[chat] ") + chat.content().getString());
        if (packet instanceof ClientboundSetTitleTextPacket title) printer.accept("[title] " + title.text().getString());
        if (packet instanceof ClientboundSetSubtitleTextPacket subtitle) printer.accept("[subtitle] " + subtitle.text().getString());
    }
}
