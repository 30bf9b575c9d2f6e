// Stand-in for Minecraft 1.20.1's MinecraftServer: the integrated server with its levels, players,
// commands, structure templates and session service.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.authlib.minecraft.MinecraftSessionService;

import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();
    private final StructureTemplateManager structureManager = new StructureTemplateManager();
    private final MinecraftSessionService sessionService = new MinecraftSessionService();

    public Map<ResourceKey<Level>, ServerLevel> levels() {
        return levels;
    }

    /** getPlayerList */
    public PlayerList m_6846_() {
        return playerList;
    }

    /** getCommands */
    public Commands m_129892_() {
        return commands;
    }

    /** getLevel */
    public ServerLevel m_129880_(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    /** overworld */
    public ServerLevel m_129783_() {
        return levels.get(Level.f_46428_);
    }

    /** getAllLevels */
    public Iterable<ServerLevel> m_129785_() {
        return levels.values();
    }

    /** getStructureManager */
    public StructureTemplateManager m_236738_() {
        return structureManager;
    }

    /** getSessionService */
    public MinecraftSessionService m_129925_() {
        return sessionService;
    }
}
