/*
 * Grows a network of pool-room pieces across chunks, one piece at a time, starting from a cross
 * piece at chunk (0, 0), until the requested chunk is covered. generateForChunk pops random
 * entries from a saved frontier, picks a weighted piece whose connectors face back toward the
 * parent, and hands it to placeStructure. placeStructure places the template, marks every covered
 * chunk in LevelGenState and queues a frontier entry beyond each remaining connector.
 * LevelGenState is the saved data shared across calls, so the network continues between sessions.
 * initializeStructures must fill the catalogue before any generation call.
 */
package fr.mivadex.mbackrooms.world.levelpools.generation.generators;

import static net.minecraft.core.Direction.EAST;
import static net.minecraft.core.Direction.NORTH;
import static net.minecraft.core.Direction.SOUTH;
import static net.minecraft.core.Direction.WEST;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import fr.mivadex.mbackrooms.BackroomsMod;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.random.Weight;
import net.minecraft.util.random.WeightedEntry;
import net.minecraft.util.random.WeightedRandom;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.saveddata.SavedData;

public class PoolRoomsGenerator {

    /**
     * Every piece is placed with its lowest corner at this block height, so all pieces share one
     * floor level.
     */
    private static final int GENERATION_Y = 32;
    /**
     * Static catalogue shared by all levels; while it is empty, lookups return null or empty lists
     * and nothing is placed.
     */
    private static final List<StructureInfo> STRUCTURES = new ArrayList<>();

    /**
     * Weights are relative within each candidate list: among pieces with a WEST connector, a
     * straight (100) is 2.5 times as likely as a T (40). Each dead end has a different single
     * connector, so each direction matches exactly one dead end.
     */
    public static void initializeStructures() {
        if (!STRUCTURES.isEmpty()) return; // S'assure qu'on ne les initialise qu'une fois

        // Grands Rooms
        STRUCTURES.add(new StructureInfo("level_pools/big_room/big_room_arch", 3, 3, Set.of(NORTH, SOUTH, EAST, WEST), 5));
        STRUCTURES.add(new StructureInfo("level_pools/big_room/big_room_circle", 3, 3, Set.of(NORTH, SOUTH, EAST, WEST), 5));
        STRUCTURES.add(new StructureInfo("level_pools/big_room/big_room_octogon", 3, 3, Set.of(NORTH, SOUTH, EAST, WEST), 5));
        // Impasses
        STRUCTURES.add(new StructureInfo("level_pools/dead_end/dead_end_east", 1, 1, Set.of(WEST), 1));
        STRUCTURES.add(new StructureInfo("level_pools/dead_end/dead_end_north", 1, 1, Set.of(SOUTH), 1));
        STRUCTURES.add(new StructureInfo("level_pools/dead_end/dead_end_south", 1, 1, Set.of(NORTH), 1));
        STRUCTURES.add(new StructureInfo("level_pools/dead_end/dead_end_west", 1, 1, Set.of(EAST), 1));
        // Cas spécial (pour la première génération)
        STRUCTURES.add(new StructureInfo("level_pools/special/cross", 1, 1, Set.of(NORTH, SOUTH, EAST, WEST), 50));
        // Lignes droites
        STRUCTURES.add(new StructureInfo("level_pools/straight/straight_east_west", 1, 1, Set.of(EAST, WEST), 100));
        STRUCTURES.add(new StructureInfo("level_pools/straight/straight_east_west_arch", 1, 1, Set.of(EAST, WEST), 80));
        STRUCTURES.add(new StructureInfo("level_pools/straight/straight_east_west_covered", 1, 1, Set.of(EAST, WEST), 80));
        STRUCTURES.add(new StructureInfo("level_pools/straight/straight_north_south", 1, 1, Set.of(NORTH, SOUTH), 100));
        STRUCTURES.add(new StructureInfo("level_pools/straight/straight_north_south_arch", 1, 1, Set.of(NORTH, SOUTH), 80));
        STRUCTURES.add(new StructureInfo("level_pools/straight/straight_north_south_covered", 1, 1, Set.of(NORTH, SOUTH), 80));
        // Virages
        STRUCTURES.add(new StructureInfo("level_pools/turn/turn_north_east", 1, 1, Set.of(NORTH, EAST), 70));
        STRUCTURES.add(new StructureInfo("level_pools/turn/turn_north_west", 1, 1, Set.of(NORTH, WEST), 70));
        STRUCTURES.add(new StructureInfo("level_pools/turn/turn_south_east", 1, 1, Set.of(SOUTH, EAST), 70));
        STRUCTURES.add(new StructureInfo("level_pools/turn/turn_south_west", 1, 1, Set.of(SOUTH, WEST), 70));
        // T-Shaped
        STRUCTURES.add(new StructureInfo("level_pools/t_shaped/t_shaped_east", 1, 1, Set.of(NORTH, SOUTH, EAST), 40));
        STRUCTURES.add(new StructureInfo("level_pools/t_shaped/t_shaped_north", 1, 1, Set.of(WEST, EAST, NORTH), 40));
        STRUCTURES.add(new StructureInfo("level_pools/t_shaped/t_shaped_south", 1, 1, Set.of(WEST, EAST, SOUTH), 40));
        STRUCTURES.add(new StructureInfo("level_pools/t_shaped/t_shaped_west", 1, 1, Set.of(NORTH, SOUTH, WEST), 40));
    }

    public static void generateForChunk(ServerLevel level, ChunkPos chunkPos) {
        // Loads the state saved under this key, or creates an empty one on first use.
        LevelGenState state = level.m_8895_().m_164861_(LevelGenState::load, LevelGenState::new, "poolrooms_level_state");

        // Initialisation du monde (première génération)
        if (state.isNew()) {
            System.out.println("Première génération pour les PoolRooms ! Initialisation...");
            // Passing NORTH as the parent side makes placeStructure skip the north connector, so
            // only south, east and west entries are queued at the start. If the catalogue is empty
            // the lookup returns null, only a warning is logged, and the state stays new.
            StructureInfo startStructure = findStructureByName("level_pools/special/cross");
            placeStructure(level, state, startStructure, new ChunkPos(0, 0), Direction.NORTH);
            state.m_77762_(); // Sauvegarde l'état initial
        }

        // Boucle de génération
        int attempts = 0;
        // Generation only extends outward from existing pieces, so a distant chunk may use up the
        // 2048 attempts; every popped entry counts as an attempt, including ones that place
        // nothing.
        while (!state.isChunkGenerated(chunkPos) && !state.frontier.isEmpty() && attempts < 2048) {
            // Drawing a uniformly random entry instead of the oldest one lets the network branch
            // in all directions rather than growing along one path.
            int randomIndex = level.f_46441_.m_188503_(state.frontier.size());
            FrontierEntry entry = state.frontier.remove(randomIndex);

            // The new piece must open back toward its parent: an entry reached going east needs a
            // piece with a WEST connector.
            Direction requiredConnection = entry.connectionDirection.m_122424_();

            // On cherche une structure compatible
            List<StructureInfo> compatibleStructures = findCompatibleStructures(requiredConnection, false);
            boolean placed = false;
            while (!compatibleStructures.isEmpty() && !placed) {
                Optional<StructureInfo> toPlaceOpt = WeightedRandom.m_216822_(level.f_46441_, compatibleStructures);
                if (toPlaceOpt.isEmpty()) break;
                StructureInfo toPlace = toPlaceOpt.get();

                // The piece's side facing the parent is centred on the entry chunk, where placeStructure
                // puts its connectors: a 3x3 room reached going east starts at (x, z - 1), going west
                // at (x - 2, z - 1). A 1x1 piece sits on the entry chunk.
                Direction going = entry.connectionDirection;
                ChunkPos origin = new ChunkPos(
                        entry.chunkPos.f_45578_ - toPlace.sizeX / 2 + going.m_122429_() * ((toPlace.sizeX + 1) / 2 - 1),
                        entry.chunkPos.f_45579_ - toPlace.sizeZ / 2 + going.m_122431_() * ((toPlace.sizeZ + 1) / 2 - 1));
                if (isAreaFree(state, origin, toPlace.sizeX, toPlace.sizeZ)) {
                    placeStructure(level, state, toPlace, origin, requiredConnection);
                    placed = true;
                } else {
                    // Drops a piece that does not fit, so the next weighted pick chooses among the
                    // remaining candidates until the list is empty.
                    compatibleStructures.remove(toPlace);
                }
            }

            // Si aucune structure ne peut être placée, on essaie un cul-de-sac 1x1
            if (!placed && isAreaFree(state, entry.chunkPos, 1, 1)) {
                List<StructureInfo> deadEnds = findCompatibleStructures(requiredConnection, true);
                if (!deadEnds.isEmpty()) {
                    // Taking the first element is enough because exactly one dead end has the
                    // required connector.
                    placeStructure(level, state, deadEnds.get(0), entry.chunkPos, requiredConnection);
                }
            }
            attempts++;
        }
        // Marks the state dirty so the data storage writes it to disk.
        state.m_77762_();
    }

    /**
     * pos is the piece's minimum chunk corner, and connectionToParent is the connector that faces
     * the parent piece.
     */
    private static void placeStructure(ServerLevel level, LevelGenState state, StructureInfo structure, ChunkPos pos, Direction connectionToParent) {
        if (structure != null){
            // On convertit le ChunkPos en BlockPos pour le placement
            BlockPos placePos = new BlockPos(pos.m_45604_(), GENERATION_Y, pos.m_45605_());

            StructureTemplate template = level.m_215082_().m_230359_(structure.location);
            StructurePlaceSettings settings = new StructurePlaceSettings();

            // Default settings place the template without rotation or mirroring, so connectors
            // must already face the directions listed in the catalogue.
            template.m_230328_(level, placePos, placePos, settings, level.f_46441_, 2);


            // On marque toutes les chunks occupées par la structure comme "générées"
            for (int x = 0; x < structure.sizeX; x++) {
                for (int z = 0; z < structure.sizeZ; z++) {
                    ChunkPos currentChunk = new ChunkPos(pos.f_45578_ + x, pos.f_45579_ + z);
                    state.addGeneratedChunk(currentChunk);
                }
            }

            // On ajoute les nouvelles entrées à la frontière
            for (Direction connectorDir : structure.connectors) {
                if (connectorDir == connectionToParent) {
                    continue; // On ne génère pas dans la direction d'où l'on vient
                }

                // Steps from the piece's centre chunk to the first chunk past its edge: a 3x3
                // piece at (4, 7) queues its east entry at (4 + 1 + 2, 7 + 1) = (7, 8), centred on
                // its east side. A 1x1 piece queues the adjacent chunk.
                ChunkPos newFrontierPos = new ChunkPos(
                        pos.f_45578_ + (structure.sizeX / 2) + connectorDir.m_122429_() * ((structure.sizeX + 1) / 2),
                        pos.f_45579_ + (structure.sizeZ / 2) + connectorDir.m_122431_() * ((structure.sizeZ + 1) / 2)
                );

                // The same chunk can still be queued twice, or be generated before it is popped;
                // such entries fail isAreaFree when popped.
                if (!state.isChunkGenerated(newFrontierPos)) {
                    state.addFrontierEntry(newFrontierPos, connectorDir);
                }
            }
        }else{
            BackroomsMod.LOGGER.warn("Warning: Attempted to place a null structure in chunk.");
        }

    }

    /**
     * Returns false as soon as any chunk in the sizeX by sizeZ rectangle starting at pos is marked
     * generated.
     */
    private static boolean isAreaFree(LevelGenState state, ChunkPos pos, int sizeX, int sizeZ) {
        for (int x = 0; x < sizeX; x++) {
            for (int z = 0; z < sizeZ; z++) {
                if (state.isChunkGenerated(new ChunkPos(pos.f_45578_ + x, pos.f_45579_ + z))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Cherche une StructureInfo par son nom.
     * Utilise un Stream pour trouver l'élément.
     */
    private static StructureInfo findStructureByName(String name) {
        // Returns the first piece with that exact name.
        return STRUCTURES.stream()
                .filter(s -> s.name.equals(name))
                .findFirst()
                .orElse(null); // Retourne null si non trouvé
    }

    private static List<StructureInfo> findCompatibleStructures(Direction dir, boolean isDeadEnd) {
        List<StructureInfo> compatible = new ArrayList<>();
        for (StructureInfo structure : STRUCTURES) {
            // A piece with a single connector counts as a dead end.
            boolean structureIsDeadEnd = structure.connectors.size() == 1;

            if (!structure.connectors.contains(dir)) {
                continue; // N'a pas le bon connecteur
            }

            // Returns only dead ends when isDeadEnd is true, and only multi-connector pieces
            // otherwise.
            if (structureIsDeadEnd == isDeadEnd) {
                compatible.add(structure);
            }
        }
        return compatible;
    }

    // Pour sauvegarder les chunks déjà générés et la frontière
    public static class LevelGenState extends SavedData {
        /**
         * Only the keys matter; every stored value is true, so the map works as a set of occupied
         * chunks.
         */
        private final Map<ChunkPos, Boolean> generatedChunks = Maps.newHashMap();
        /**
         * Pending openings, in the order they were added; generateForChunk removes entries at
         * random indexes.
         */
        private final List<FrontierEntry> frontier = Lists.newArrayList();

        /**
         * Rebuilds both collections from the lists written by the save method, reading them as
         * lists of compound tags.
         */
        public static LevelGenState load(CompoundTag nbt) {
            LevelGenState state = new LevelGenState();
            // Charger les chunks générés
            ListTag chunksTag = nbt.m_128437_("GeneratedChunks", 10);
            for (int i = 0; i < chunksTag.size(); i++) {
                CompoundTag chunkTag = chunksTag.m_128728_(i);
                state.generatedChunks.put(new ChunkPos(chunkTag.m_128451_("x"), chunkTag.m_128451_("z")), true);
            }
            // Charger la frontière
            ListTag frontierTag = nbt.m_128437_("Frontier", 10);
            for (int i = 0; i < frontierTag.size(); i++) {
                CompoundTag entryTag = frontierTag.m_128728_(i);
                ChunkPos pos = new ChunkPos(entryTag.m_128451_("x"), entryTag.m_128451_("z"));
                // The direction is restored from the name written on save.
                Direction dir = Direction.m_122402_(entryTag.m_128461_("dir"));
                state.frontier.add(new FrontierEntry(pos, dir));
            }
            return state;
        }

        @Override
        public CompoundTag m_7176_(CompoundTag nbt) {
            // Sauvegarder les chunks générés
            ListTag chunksTag = new ListTag();
            for (ChunkPos pos : generatedChunks.keySet()) {
                CompoundTag chunkTag = new CompoundTag();
                chunkTag.m_128405_("x", pos.f_45578_);
                chunkTag.m_128405_("z", pos.f_45579_);
                chunksTag.add(chunkTag);
            }
            nbt.m_128365_("GeneratedChunks", chunksTag);

            // Sauvegarder la frontière
            ListTag frontierTag = new ListTag();
            for (FrontierEntry entry : frontier) {
                CompoundTag entryTag = new CompoundTag();
                entryTag.m_128405_("x", entry.chunkPos.f_45578_);
                entryTag.m_128405_("z", entry.chunkPos.f_45579_);
                entryTag.m_128359_("dir", entry.connectionDirection.m_122433_());
                frontierTag.add(entryTag);
            }
            nbt.m_128365_("Frontier", frontierTag);

            return nbt;
        }

        /**
         * True until the first chunk is marked, which is what triggers the starting cross.
         */
        public boolean isNew() { return generatedChunks.isEmpty(); }
        public boolean isChunkGenerated(ChunkPos pos) { return generatedChunks.containsKey(pos); }
        public void addGeneratedChunk(ChunkPos pos) { this.generatedChunks.put(pos, true); }
        public void addFrontierEntry(ChunkPos pos, Direction dir) { this.frontier.add(new FrontierEntry(pos, dir)); }
    }

    // Classe simple pour stocker les informations de chaque structure
    private record StructureInfo(String name, ResourceLocation location, int sizeX, int sizeZ, Set<Direction> connectors, int weight) implements WeightedEntry {
        public StructureInfo(String name, int sizeX, int sizeZ, Set<Direction> connectors, int weight) {
            // Template paths resolve in the mbackrooms namespace, with the catalogue name as the
            // path.
            this(name, new ResourceLocation("mbackrooms", name), sizeX, sizeZ, connectors, weight);
        }
        @Override
        public Weight m_142631_() {
            return Weight.m_146282_(this.weight);
        }
    }

    // Entrée de la frontière : chunk à générer et direction du connecteur qui y mène
    private record FrontierEntry(ChunkPos chunkPos, Direction connectionDirection) {}

}
