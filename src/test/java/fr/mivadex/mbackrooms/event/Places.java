package fr.mivadex.mbackrooms.event;

import fr.mivadex.mbackrooms.TestGame;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

/** Moves the test player about the shared game, and brings it back as the start left it. */
public final class Places {
    public static ServerLevel level(ResourceKey<Level> key) {
        return TestGame.server().m_129880_(key);
    }

    /** The player, sent to a level as the game's teleportTo does. */
    public static ServerPlayer send(ResourceKey<Level> key, double x, double y, double z) {
        ServerPlayer player = TestGame.player();
        player.m_8999_(level(key), x, y, z, 0, 0);
        return player;
    }

    /** The player back at the overworld spawn, with no respawn point, full sanity, and full health (respawned when hurt). */
    public static ServerPlayer home() {
        if (TestGame.player().m_21223_() < 20) TestGame.server().m_6846_().m_11236_(TestGame.player(), false);
        BlockPos spawn = level(Level.f_46428_).m_220360_();
        ServerPlayer player = send(Level.f_46428_, spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5);
        player.m_9158_(Level.f_46428_, null, 0, false, false);
        Main.command("setSanity Dev 100");
        return player;
    }
}
