// Stand-in for Minecraft 1.20.1's PlayerList: the players logged in to the server, their login
// and their respawn.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** Host plumbing: the player joins its level and this list, then PlayerLoggedInEvent is posted. */
    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
        player.m_284548_().m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** getPlayers */
    public List<ServerPlayer> m_11314_() {
        return players;
    }

    /** getPlayer(UUID) */
    public ServerPlayer m_11259_(UUID id) {
        for (ServerPlayer p : players) if (p.m_20148_().equals(id)) return p;
        return null;
    }

    /** getPlayerByName */
    public ServerPlayer m_11255_(String name) {
        for (ServerPlayer p : players) if (p.m_36316_().getName().equalsIgnoreCase(name)) return p;
        return null;
    }

    /** broadcastSystemMessage */
    public void m_240416_(Component message, boolean overlay) {
        for (ServerPlayer p : players) p.m_5661_(message, overlay);
    }

    /**
     * respawn: a new ServerPlayer in place of the discarded one, at the respawn point (else the
     * level's spawn), keeping only the PlayerPersisted part of the persistent data, as Forge does;
     * then PlayerRespawnEvent.
     */
    public ServerPlayer m_11236_(ServerPlayer player, boolean keepAllPlayerData) {
        ServerLevel level = server.m_129880_(player.m_8963_());
        if (level == null || player.m_8961_() == null) level = server.m_129783_();
        ServerPlayer fresh = new ServerPlayer(server, level, player.m_36316_());
        fresh.f_8906_.client = player.f_8906_.client;
        BlockPos pos = player.m_8961_();
        if (pos != null && level.m_46472_().equals(player.m_8963_())) {
            fresh.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0.0F, 0.0F);
            fresh.m_9158_(player.m_8963_(), pos, 0.0F, true, false);
        }
        if (player.getPersistentData().m_128441_(Player.PERSISTED_NBT_TAG)) {
            fresh.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG).m_6426_());
        }
        player.m_146870_();
        players.set(players.indexOf(player), fresh);
        level.m_7967_(fresh);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(fresh));
        return fresh;
    }
}
