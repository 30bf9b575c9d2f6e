// Stand-in for Minecraft 1.20.1's MinecraftServer: the integrated server with its levels (the
// overworld and one per dimension file of the mod), players, commands, structure templates and
// session service, ticked by the host.
package net.minecraft.server;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.minecraft.MinecraftSessionService;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import net.minecraft.commands.Commands;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

public class MinecraftServer {
    private static final int CHUNK_RADIUS = 2;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands();
    private final StructureTemplateManager structureManager = new StructureTemplateManager();
    private final MinecraftSessionService sessionService = new MinecraftSessionService();
    /**
     * Every level shares this one fixed seed, where the game uses the seed of the world being
     * played.
     */
    private final long seed = 20231;
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();

    /** Host plumbing: the overworld, then a level for each data/&lt;ns&gt;/dimension/&lt;id&gt;.json under the mod's root, its generator decoded by the codec registered under its type. */
    public void loadLevels(Path root) throws IOException {
        BiomeSource plains = parse(BiomeSource.f_47888_, JsonParser.parseString("{\"type\":\"minecraft:fixed\",\"biome\":\"minecraft:plains\"}"));
        // The overworld is a flat level over a single plains biome, from y -64 and 384 blocks
        // high, rather than the game's noise-generated terrain.
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_, new FlatLevelSource(plains, -64), -64, 384, seed));
        Path data = root.resolve("data");
        if (!Files.isDirectory(data)) return;
        readAll(data, "advancements", advancements::add);
        ForgeRegistry<Item> items = (ForgeRegistry<Item>) ForgeRegistries.ITEMS;
        readAll(data, "tags/items", (id, json) -> json.getAsJsonArray("values")
                .forEach(v -> items.getTag(TagKey.m_203882_(Registries.f_256913_, id)).add(items.getValue(new ResourceLocation(v.getAsString())))));
        List<Path> files = new ArrayList<>();
        try (Stream<Path> walk = Files.walk(data)) {
            walk.filter(p -> p.getParent().getFileName().toString().equals("dimension") && p.toString().endsWith(".json")).sorted().forEach(files::add);
        }
        for (Path file : files) {
            String namespace = data.relativize(file).getName(0).toString();
            String path = file.getFileName().toString().replace(".json", "");
            JsonObject dimension = read(file);
            JsonObject generatorJson = dimension.getAsJsonObject("generator");
            Codec<? extends ChunkGenerator> codec = RegistryManager.ACTIVE.getRegistry(Registries.f_256783_)
                    .getValue(new ResourceLocation(generatorJson.get("type").getAsString()));
            if (codec == null) throw new IOException("No chunk generator registered as " + generatorJson.get("type") + " for " + file);
            ResourceLocation typeId = new ResourceLocation(dimension.get("type").getAsString());
            JsonObject type = read(data.resolve(typeId.m_135827_()).resolve("dimension_type").resolve(typeId.m_135815_() + ".json"));
            ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(namespace, path));
            levels.put(key, new ServerLevel(this, key, parse(codec, generatorJson), type.get("min_y").getAsInt(), type.get("height").getAsInt(), seed));
        }
    }

    /** Each data/&lt;ns&gt;/&lt;folder&gt;/&lt;path&gt;.json, by its id ns:path. */
    private static void readAll(Path data, String folder, BiConsumer<ResourceLocation, JsonObject> reader) throws IOException {
        try (Stream<Path> namespaces = Files.list(data)) {
            for (Path ns : namespaces.toList()) {
                Path dir = ns.resolve(folder);
                if (!Files.isDirectory(dir)) continue;
                try (Stream<Path> walk = Files.walk(dir)) {
                    for (Path file : walk.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                        String path = dir.relativize(file).toString().replace('\\', '/');
                        reader.accept(new ResourceLocation(ns.getFileName().toString(), path.substring(0, path.length() - 5)), read(file));
                    }
                }
            }
        }
    }

    private static JsonObject read(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static <T> T parse(Codec<? extends T> codec, com.google.gson.JsonElement json) throws IOException {
        var result = codec.parse(JsonOps.INSTANCE, json);
        return result.result().orElseThrow(() -> new IOException("Cannot decode " + json));
    }

    /** Host plumbing: one server tick: levels (block ticks, entities), then players, with the tick events around them. */
    public void tickServer() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        for (ServerLevel level : levels.values()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, level));
            level.tickLevel();
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, level));
        }
        for (ServerPlayer player : new ArrayList<>(playerList.m_11314_())) {
            ChunkPos center = new ChunkPos(player.m_20183_().m_123341_() >> 4, player.m_20183_().m_123343_() >> 4);
            // Only the 5 by 5 chunks around each player, two chunks each way, are made ready, not
            // the game's full view distance.
            for (int dx = -CHUNK_RADIUS; dx <= CHUNK_RADIUS; dx++)
                for (int dz = -CHUNK_RADIUS; dz <= CHUNK_RADIUS; dz++)
                    player.m_284548_().ensureChunk(new ChunkPos(center.f_45578_ + dx, center.f_45579_ + dz));
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            if (!player.m_213877_()) player.m_8119_();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    /** getAdvancements */
    public ServerAdvancementManager m_129889_() {
        return advancements;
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

    /** getStructureManager */
    public StructureTemplateManager m_236738_() {
        return structureManager;
    }

    /** getSessionService */
    public MinecraftSessionService m_129925_() {
        return sessionService;
    }
}
