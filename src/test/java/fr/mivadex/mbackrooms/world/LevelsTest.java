/*
 * Generates chunks in the mod's five levels inside the started game and checks the blocks,
 * templates, mobs and sky effects that come out. Level zero and level one scan the chunks 7..8
 * block by block, then walk far-off chunks until every wanted room type and mob kind has appeared.
 * Level two, the pools and the stairs instead read StructureTemplateManager.uses, a list of which
 * template was asked for and where. The world is shared with other tests, so generated chunks and
 * placement records carry over between them.
 */
package fr.mivadex.mbackrooms.world;

import static org.junit.jupiter.api.Assertions.*;

import fr.mivadex.mbackrooms.TestGame;
import fr.mivadex.mbackrooms.block.ModBlocks;
import fr.mivadex.mbackrooms.block.custom.OneLampBlock;
import fr.mivadex.mbackrooms.block.custom.Painting;
import fr.mivadex.mbackrooms.block.custom.WalkwayBlock;
import fr.mivadex.mbackrooms.entity.ModEntities;
import fr.mivadex.mbackrooms.utils.ModLevelGetter;
import fr.mivadex.mbackrooms.world.levelone.bigrooms.LevelOneBigRoom;
import fr.mivadex.mbackrooms.world.levelone.bigrooms.LevelOneBigRoomType;
import fr.mivadex.mbackrooms.world.levelone.bigrooms.generator.LevelOneBigRoomRegistry;
import fr.mivadex.mbackrooms.world.levelpools.generation.generator.PoolsStructureManager;
import fr.mivadex.mbackrooms.world.levelpools.generation.generators.PoolRoomsGenerator;
import fr.mivadex.mbackrooms.world.levelpools.generation.maze.PoolroomsMazeGenerator;
import fr.mivadex.mbackrooms.world.levelzero.generation.bigrooms.LevelZeroBigRoom;
import fr.mivadex.mbackrooms.world.levelzero.generation.bigrooms.LevelZeroBigRoomType;
import fr.mivadex.mbackrooms.world.levelzero.generation.bigrooms.generator.LevelZeroBigRoomRegistry;
import fr.mivadex.mbackrooms.world.levelzero.generation.settings.LevelZeroGenerationSettings;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager.Use;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** The five levels, generated chunk by chunk from the mod's dimension files in the started game. */
class LevelsTest {
    private static Block at(ServerLevel level, int x, int y, int z) {
        // Returns the block type at the position, ignoring state properties such as facing.
        return level.m_8055_(new BlockPos(x, y, z)).m_60734_();
    }

    /** The mobs the generators spawn for a chunk (inside it), and any up to 8 blocks past it. */
    private static List<Mob> mobsNear(ServerLevel level, ChunkPos pos) {
        // The box starts at the chunk's minimum corner and spans 24 blocks on x and z, the chunk's
        // 16 plus 8, from y -64 to 320. For chunk 7,7 that is x and z from 112 to 136.
        return level.m_6443_(Mob.class, new AABB(pos.m_45604_(), -64, pos.m_45605_(), pos.m_45604_() + 24, 320, pos.m_45605_() + 24), e -> true);
    }

    /** A pool room's width in blocks, from its id (poolrooms/16x16_..., 24x24, 32x32). */
    private static int size(ResourceLocation room) {
        // "poolrooms/" is 10 characters, so characters 10 and 11 hold the width:
        // "poolrooms/24x24_..." gives 24.
        return Integer.parseInt(room.m_135815_().substring(10, 12));
    }

    private static ResourceLocation id(String path) {
        return new ResourceLocation("mbackrooms", path);
    }

    /** The special effects registered under the id the level's dimension_type file names. */
    private static DimensionSpecialEffects effectsOf(String level) throws Exception {
        try (var in = new InputStreamReader(LevelsTest.class.getResourceAsStream("/data/mbackrooms/dimension_type/" + level + ".json"))) {
            // Reads the "effects" id from the level's dimension_type JSON and looks it up among
            // the loader's registered effects.
            return Main.loader().dimensionEffects.get(new ResourceLocation(JsonParser.parseReader(in).getAsJsonObject().get("effects").getAsString()));
        }
    }

    @Test
    void levelZeroFloorCeilingLampsMazeBigRoomsAndSpawns() {
        ServerLevel zero = TestGame.server().m_129880_(ModLevelGetter.getLevelZero());
        // Chunks 7..8 are in the protected zone, and no room begun outside it reaches them: maze only.
        int walls = 0;
        // Chunks 7..8 cover blocks 112..143 on both axes.
        for (int cx = 7; cx <= 8; cx++) for (int cz = 7; cz <= 8; cz++) {
            ChunkPos pos = new ChunkPos(cx, cz);
            zero.ensureChunk(pos);
            assertFalse(LevelZeroBigRoomRegistry.isChunkPartOfBigRoom(pos));
            List<BlockPos> lamps = new ArrayList<>();
            // Scans each x,z column of the chunk at fixed heights: floor at 0, ceiling or lamp at
            // 5, and wall tests at 1, 2 and 4.
            for (int x = pos.m_45604_(); x < pos.m_45604_() + 16; x++) for (int z = pos.m_45605_(); z < pos.m_45605_() + 16; z++) {
                assertSame(ModBlocks.ZERO_FLOOR.get(), at(zero, x, 0, z));
                Block ceiling = at(zero, x, 5, z);
                if (ceiling == ModBlocks.ZERO_LAMP.get()) lamps.add(new BlockPos(x, 5, z));
                else assertSame(ModBlocks.ZERO_CEILING.get(), ceiling);
                boolean wall = at(zero, x, 2, z) == ModBlocks.ZERO_WALL.get();
                if (wall) walls++;
                // Offsets 0, 6 and 12 from the chunk's edge are the only cell lines inside a
                // chunk.
                assertTrue(!wall || (x - pos.m_45604_()) % 6 == 0 || (z - pos.m_45605_()) % 6 == 0, "walls stand on the 6-block cell lines");
                // A wall column has a bottom-wall block at y 1 and wall at y 2 and 4; a free
                // column has air at both.
                assertSame(wall ? ModBlocks.ZERO_BOTTOM_WALL.get() : Blocks.f_50016_, at(zero, x, 1, z));
                assertSame(wall ? ModBlocks.ZERO_WALL.get() : Blocks.f_50016_, at(zero, x, 4, z));
            }
            assertFalse(lamps.isEmpty());
            for (BlockPos a : lamps) for (BlockPos b : lamps)
                assertTrue(a == b || Math.abs(a.m_123341_() - b.m_123341_()) > 5 || Math.abs(a.m_123343_() - b.m_123343_()) > 5, "lamps keep 5 blocks apart");
            assertTrue(mobsNear(zero, pos).isEmpty());
        }
        assertTrue(walls > 0);

        // Far outside the zone: big rooms of every type, and Smilers or Howlers in the plain chunks.
        Set<LevelZeroBigRoomType> types = EnumSet.noneOf(LevelZeroBigRoomType.class);
        List<Mob> spawned = new ArrayList<>();
        // Steps along the diagonal in strides of 8 chunks, for at most 400 chunks, until all three
        // room types and at least one mob have been seen.
        for (int i = 0; i < 400 && (types.size() < 3 || spawned.isEmpty()); i++) {
            ChunkPos pos = new ChunkPos(2000 + 8 * i, 2000 + 8 * i);
            zero.ensureChunk(pos);
            LevelZeroBigRoom room = LevelZeroBigRoomRegistry.get(pos);
            int x = pos.m_45604_(), z = pos.m_45605_();
            if (room == null) {
                for (Mob mob : mobsNear(zero, pos)) {
                    assertTrue(mob.m_6095_() == ModEntities.SMILER.get() || mob.m_6095_() == ModEntities.HOWLER.get());
                    // Mobs in plain chunks stand at y 1, on top of the floor at y 0.
                    assertEquals(1.0, mob.m_20186_());
                    spawned.add(mob);
                }
                continue;
            }
            assertTrue(mobsNear(zero, pos).isEmpty(), "no spawns in big rooms");
            // A big room spans several chunks, so its layout is checked only from its origin
            // chunk.
            if (!room.origin.equals(pos)) continue;
            types.add(room.type);
            // Pitfall rooms have their floor 24 blocks lower; the others have it at y 0.
            assertSame(ModBlocks.ZERO_FLOOR.get(), at(zero, x + 3, room.type == LevelZeroBigRoomType.PITFALL ? -24 : 0, z + 3));
            assertSame(switch (room.type) { case EMPTY -> Blocks.f_50108_; case PILLARS -> Blocks.f_50099_; case PITFALL -> Blocks.f_50105_; }, at(zero, x + 3, 6, z + 3));
            switch (room.type) {
                case EMPTY -> assertSame(Blocks.f_50016_, at(zero, x, 2, z));
                case PILLARS -> {
                    assertSame(ModBlocks.ZERO_BOTTOM_WALL.get(), at(zero, x + 5, 1, z + 6));
                    assertSame(ModBlocks.ZERO_WALL.get(), at(zero, x + 5, 4, z + 6));
                    assertSame(Blocks.f_50016_, at(zero, x + 2, 2, z + 6));
                }
                case PITFALL -> {
                    // Border down to y -20, a walkway lattice every 4 blocks, pits between, fade layers at the bottom.
                    assertSame(ModBlocks.ZERO_FLOOR.get(), at(zero, x, -20, z + 3));
                    // x + 4 lies on the walkway lattice, while x + 2 lies in a pit.
                    BlockState walkway = zero.m_8055_(new BlockPos(x + 4, -20, z + 3));
                    assertSame(ModBlocks.WALKWAY.get(), walkway.m_60734_());
                    assertTrue(walkway.m_61143_(WalkwayBlock.NORTH) && !walkway.m_61143_(WalkwayBlock.WEST));
                    assertSame(Blocks.f_50016_, at(zero, x + 2, 0, z + 3));
                    // The fade layers sit under the pit: FADE0 at y -21 and FADE7 at y -23.
                    assertSame(ModBlocks.FADE0.get(), at(zero, x + 2, -21, z + 3));
                    assertSame(ModBlocks.FADE7.get(), at(zero, x + 2, -23, z + 3));
                }
            }
        }
        assertEquals(3, types.size());
        assertFalse(spawned.isEmpty());
        // Removed so that these mobs do not show up in the later scans.
        spawned.forEach(Entity::m_146870_);

        // Many spawns on one plain chunk: each stays in its chunk, where the walls leave room.
        float chance = LevelZeroGenerationSettings.MOB_SPAWN_CHANCE;
        int attempts = LevelZeroGenerationSettings.MOB_SPAWN_ATTEMPTS, radius = LevelZeroGenerationSettings.RADIUS_CHECK;
        // Spawn chance 1, 64 attempts and check radius 0 pile many spawns into a single chunk. The
        // old values are put back once a chunk has produced mobs.
        LevelZeroGenerationSettings.MOB_SPAWN_CHANCE = 1;
        LevelZeroGenerationSettings.MOB_SPAWN_ATTEMPTS = 64;
        LevelZeroGenerationSettings.RADIUS_CHECK = 0;
        Map<Mob, ChunkPos> bulk = new HashMap<>();
        for (int i = 0; bulk.isEmpty(); i++) {
            // Walks along negative x in strides of 8 chunks until some chunk yields a mob.
            ChunkPos pos = new ChunkPos(-2000 - 8 * i, 2000);
            zero.ensureChunk(pos);
            mobsNear(zero, pos).forEach(mob -> bulk.put(mob, pos));
        }
        LevelZeroGenerationSettings.MOB_SPAWN_CHANCE = chance;
        LevelZeroGenerationSettings.MOB_SPAWN_ATTEMPTS = attempts;
        LevelZeroGenerationSettings.RADIUS_CHECK = radius;
        bulk.forEach((mob, pos) -> {
            // Each mob's chunk must be the chunk generated for it, not a neighbour.
            assertEquals(pos, mob.m_146902_());
            assertSame(Blocks.f_50016_, zero.m_8055_(mob.m_20183_()).m_60734_(), "not in a wall");
            mob.m_146870_();
        });
    }

    @Test
    void levelOneMazeWithLampsAndVentsParkingRoomsAndSkinStealers() {
        ServerLevel one = TestGame.server().m_129880_(ModLevelGetter.getLevelOne());
        int lamps = 0, vents = 0;
        for (int cx = 7; cx <= 8; cx++) for (int cz = 7; cz <= 8; cz++) {
            ChunkPos pos = new ChunkPos(cx, cz);
            one.ensureChunk(pos);
            // The protected chunks hold no level-one big room.
            assertNull(LevelOneBigRoomRegistry.get(pos));
            for (int x = pos.m_45604_(); x < pos.m_45604_() + 16; x++) for (int z = pos.m_45605_(); z < pos.m_45605_() + 16; z++) {
                assertSame(ModBlocks.ONE_FLOOR.get(), at(one, x, 0, z));
                assertSame(ModBlocks.ONE_FLOOR.get(), at(one, x, 6, z));
                boolean wall = at(one, x, 3, z) == ModBlocks.ONE_WALL.get();
                // A column counts as wall when y 3 is the wall block, and then y 1 holds the
                // yellow wall; otherwise y 1 is air.
                assertSame(wall ? ModBlocks.ONE_YELLOW_WALL.get() : Blocks.f_50016_, at(one, x, 1, z));
                BlockState lamp = one.m_8055_(new BlockPos(x, 3, z));
                if (lamp.m_60713_(ModBlocks.ONE_LAMP.get())) {
                    lamps++;
                    Direction facing = lamp.m_61143_(OneLampBlock.FACING);
                    // The block one step opposite the lamp's facing must be wall, so the lamp is
                    // mounted on it.
                    assertSame(ModBlocks.ONE_WALL.get(), one.m_8055_(new BlockPos(x, 3, z).m_121945_(facing.m_122424_())).m_60734_(), "a lamp faces away from its wall");
                }
                if (at(one, x, 5, z) == ModBlocks.VENTILATION.get()) vents++;
            }
        }
        assertTrue(lamps > 0 && vents > 0);

        // Outside the zone nearly every free chunk begins a big room; parking rooms hold pillars with number paintings.
        Set<Block> numbers = Set.of(ModBlocks.ONE.get(), ModBlocks.TWO.get(), ModBlocks.THREE.get(), ModBlocks.FOUR.get(), ModBlocks.FIVE.get(),
                ModBlocks.SIX.get(), ModBlocks.SEVEN.get(), ModBlocks.EIGHT.get(), ModBlocks.NINE.get());
        boolean parking = false;
        List<Mob> stealers = new ArrayList<>();
        // Walks along x from chunk 3000 for at most 3000 chunks, until a parking room and a skin
        // stealer have both been found.
        for (int i = 0; i < 3000 && (!parking || stealers.isEmpty()); i++) {
            ChunkPos pos = new ChunkPos(3000 + i, 3000);
            one.ensureChunk(pos);
            stealers.addAll(mobsNear(one, pos));
            LevelOneBigRoom room = LevelOneBigRoomRegistry.get(pos);
            // Only the first parking origin found is checked; stealers keep being collected from
            // every chunk.
            if (parking || room == null || !room.origin.equals(pos) || room.type != LevelOneBigRoomType.PARKING) continue;
            parking = true;
            // Offset 9 into the room from its origin chunk is a pillar position.
            int x = pos.m_45604_() + 9, z = pos.m_45605_() + 9;
            assertSame(Blocks.f_50105_, at(one, x, 7, z));
            assertSame(ModBlocks.ONE_MARKED.get(), at(one, x + 1, 2, z - 1));
            assertSame(ModBlocks.ONE_WALL.get(), at(one, x, 5, z));
            assertEquals(Direction.NORTH, one.m_8055_(new BlockPos(x, 3, z - 2)).m_61143_(OneLampBlock.FACING));
            // The paintings sit two blocks west and east of the pillar at y 4, each facing away
            // from it.
            BlockState west = one.m_8055_(new BlockPos(x - 2, 4, z)), east = one.m_8055_(new BlockPos(x + 2, 4, z));
            assertTrue(numbers.contains(west.m_60734_()) && numbers.contains(east.m_60734_()));
            assertEquals(Direction.WEST, west.m_61143_(Painting.FACING));
            assertEquals(Direction.EAST, east.m_61143_(Painting.FACING));
            // The corner point has no room for a pillar around it: cleared.
            assertSame(Blocks.f_50016_, at(one, x - 9, 3, z - 9));
        }
        assertTrue(parking);
        assertFalse(stealers.isEmpty());
        for (Mob stealer : stealers) {
            assertSame(ModEntities.SKIN_STEALER.get(), stealer.m_6095_());
            // Skin stealers stand at y 2, one higher than the level-zero mobs.
            assertEquals(2.0, stealer.m_20186_());
            stealer.m_146870_();
        }
    }

    @Test
    void levelTwoPlacesItsCorridorTemplatesAndHasADarkSky() throws Exception {
        ServerLevel two = TestGame.server().m_129880_(ModLevelGetter.getLevelTwo());
        StructureTemplateManager templates = TestGame.server().m_236738_();
        // These chunks cover the entry, the T junction, a corridor, the dead end, the exit and
        // chunks just past them.
        for (int[] c : new int[][] {{0, 1}, {0, 0}, {10, 0}, {-6, 0}, {15, 0}, {16, 0}, {-7, 0}, {10, 1}, {0, 2}}) {
            two.ensureChunk(new ChunkPos(c[0], c[1]));
        }
        Map<BlockPos, ResourceLocation> placed = new HashMap<>();
        for (Use use : templates.uses) {
            // put returns the previous id at that position, so a non-null value means two
            // templates were placed at the same spot.
            if (use.at() != null && use.id().m_135815_().startsWith("level_two/")) assertNull(placed.put(use.at(), use.id()), "one template per place");
        }
        assertEquals(id("level_two/entry"), placed.get(new BlockPos(0, 40, 16)));
        assertEquals(id("level_two/corridor_t"), placed.get(new BlockPos(0, 40, 0)));
        assertEquals(id("level_two/corridor"), placed.get(new BlockPos(160, 40, 0)));
        assertEquals(id("level_two/corridor_dead_end"), placed.get(new BlockPos(-96, 40, 0)));
        // The exit is the only piece placed lower, at y 31.
        assertEquals(id("level_two/corridor_exit"), placed.get(new BlockPos(240, 31, 0)));
        // Past the exit, past the dead end, beside the corridor and past the entry: no template
        // may be placed there.
        for (BlockPos outside : List.of(new BlockPos(256, 40, 0), new BlockPos(-112, 40, 0), new BlockPos(160, 40, 16), new BlockPos(0, 40, 32))) {
            assertFalse(placed.containsKey(outside));
        }
        // The templates are missing, so they place nothing.
        assertEquals(two.m_141937_(), two.m_6924_(Heightmap.Types.WORLD_SURFACE, 165, 5));

        DimensionSpecialEffects effects = effectsOf("level_two");
        // The fog colour is black whatever colour and brightness are passed in.
        assertEquals(new Vec3(0, 0, 0), effects.m_5927_(new Vec3(0.7, 0.8, 0.9), 1.0F));
        assertTrue(effects.m_5781_(100, -40));
    }

    @Test
    void poolsPlaceTheirSeededLayoutChunkByChunk() {
        ServerLevel pools = TestGame.server().m_129880_(ModLevelGetter.getLevelPools());
        StructureTemplateManager templates = TestGame.server().m_236738_();
        // The pool templates exist (as a structure block saves them), so where each is placed shows.
        List<ResourceLocation> rooms = new ArrayList<>(List.of(PoolsStructureManager.ENTRANCE, PoolsStructureManager.EXIT));
        rooms.addAll(PoolsStructureManager.BIGROOMS_16X16);
        rooms.addAll(PoolsStructureManager.BIGROOMS_24X24);
        rooms.addAll(PoolsStructureManager.BIGROOMS_32X32);
        rooms.forEach(templates::m_230359_);
        // The corridor piece on a room's side opens toward the room: north of it is corridor_south_open.
        Map<ResourceLocation, BiFunction<BlockPos, Integer, BlockPos>> corridors = Map.of(
                id("poolrooms/corridor_south_open"), (o, size) -> o.m_7918_(0, 0, -8), id("poolrooms/corridor_north_open"), (o, size) -> o.m_7918_(0, 0, size),
                id("poolrooms/corridor_west_open"), (o, size) -> o.m_7918_(size, 0, 0), id("poolrooms/corridor_east_open"), (o, size) -> o.m_7918_(-8, 0, 0));
        corridors.keySet().forEach(templates::m_230359_);

        Map<BlockPos, Integer> roomSizes = new HashMap<>();
        Set<Use> corridorsPlaced = new HashSet<>();
        Set<Long> drawn = new HashSet<>();
        // 26 × 26 chunks reach x and z 415, one chunk past the 400-block grid, which is what
        // allows checking that nothing appears there.
        for (int cx = 0; cx < 26; cx++) for (int cz = 0; cz < 26; cz++) {
            // The size of uses before generating marks where this chunk's placements begin in the
            // list.
            int from = templates.uses.size();
            pools.ensureChunk(new ChunkPos(cx, cz));
            List<Use> chunkUses = templates.uses.subList(from, templates.uses.size()).stream().filter(u -> u.at() != null).toList();
            if (!chunkUses.isEmpty()) drawn.add(ChunkPos.m_45589_(cx, cz));
            // Chunk 25 starts at block 400, so it must place nothing.
            assertTrue(cx < 25 && cz < 25 || chunkUses.isEmpty(), "nothing beyond the 400-block grid");
            for (Use use : chunkUses) {
                BlockPos p = use.at();
                assertTrue(p.m_123342_() == 64 && p.m_123341_() % 8 == 0 && p.m_123343_() % 8 == 0, "on the 8-block grid at y 64: " + p);
                int size = corridors.containsKey(use.id()) ? 8 : size(use.id());
                // The piece spans [p, p + size) on both axes and must overlap the chunk's [c*16,
                // c*16 + 16). A 24-wide room at x 8, for example, reaches both chunk 0 and chunk
                // 1.
                assertTrue(p.m_123341_() < cx * 16 + 16 && p.m_123341_() + size > cx * 16 && p.m_123343_() < cz * 16 + 16 && p.m_123343_() + size > cz * 16,
                        "only pieces that reach the chunk are placed for it");
                if (rooms.contains(use.id())) {
                    // The entrance may only appear at 200,64,200.
                    assertTrue(!use.id().equals(PoolsStructureManager.ENTRANCE) || p.equals(new BlockPos(200, 64, 200)));
                    roomSizes.put(p, size);
                } else {
                    corridorsPlaced.add(use);
                }
            }
        }
        assertTrue(roomSizes.size() > 10);
        // Each side of a room that touches another room has its corridor piece, placed by the chunk it lies in.
        Set<Use> opened = new HashSet<>();
        roomSizes.forEach((a, size) -> corridors.forEach((id, side) -> {
            BlockPos corridor = side.apply(a, size);
            // The side is walked in 8-block cells. When the corridor has the room's z, it is an
            // east or west side and the cells step along z; otherwise they step along x.
            for (int i = 0; i < size; i += 8) {
                BlockPos cell = corridor.m_123343_() == a.m_123343_() ? corridor.m_7918_(0, 0, i) : corridor.m_7918_(i, 0, 0);
                // A cell inside any other room means this side touches a room, so the corridor
                // piece is expected.
                if (roomSizes.entrySet().stream().anyMatch(b -> b.getKey().m_123341_() <= cell.m_123341_() && cell.m_123341_() < b.getKey().m_123341_() + b.getValue()
                        && b.getKey().m_123343_() <= cell.m_123343_() && cell.m_123343_() < b.getKey().m_123343_() + b.getValue())) opened.add(new Use(id, corridor));
            }
        }));
        // A chunk another test generated before the templates existed drew nothing.
        opened.removeIf(u -> !drawn.contains(ChunkPos.m_45589_(u.at().m_123341_() >> 4, u.at().m_123343_() >> 4)));
        assertEquals(opened, corridorsPlaced);
        for (BlockPos a : roomSizes.keySet()) for (BlockPos b : roomSizes.keySet()) {
            // Two rooms are apart when one ends at or before the other starts on x or on z.
            boolean apart = a.m_123341_() + roomSizes.get(a) <= b.m_123341_() || b.m_123341_() + roomSizes.get(b) <= a.m_123341_()
                    || a.m_123343_() + roomSizes.get(a) <= b.m_123343_() || b.m_123343_() + roomSizes.get(b) <= a.m_123343_();
            assertTrue(a.equals(b) || apart, "rooms never overlap");
        }
        // The entrance id is also in uses with a null position.
        assertTrue(templates.uses.contains(new Use(PoolsStructureManager.ENTRANCE, null)));
        // The base column (read e.g. by a structure placement check): air over the level's height.
        assertSame(Blocks.f_50016_, pools.m_7726_().m_8481_().m_214184_(0, 0, pools, null).m_183556_(64).m_60734_());
    }

    @Test
    void poolRoomAndMazePiecesOpenOntoTheirNeighbours() throws Exception {
        ServerLevel pools = TestGame.server().m_129880_(ModLevelGetter.getLevelPools());
        List<Use> uses = TestGame.server().m_236738_().uses;
        // Frontier rooms: grown from the cross at 0,0 for 2048 entries; a 3x3 room meets the piece it grew from mid-side.
        int from = uses.size();
        PoolRoomsGenerator.initializeStructures();
        // The far chunk 5000,5000 makes the generator grow entries from the cross until it has
        // covered the 2048 entries.
        PoolRoomsGenerator.generateForChunk(pools, new ChunkPos(5000, 5000));
        List<Use> placed = uses.subList(from, uses.size()).stream().filter(u -> u.at() != null).toList();
        assertEquals(new Use(id("level_pools/special/cross"), new BlockPos(0, 32, 0)), placed.get(0));
        Set<ChunkPos> covered = new HashSet<>();
        int rooms = 0;
        for (Use use : placed) {
            // Positions become chunk coordinates; a big room covers 3 × 3 chunks, any other piece
            // one.
            int x = use.at().m_123341_() >> 4, z = use.at().m_123343_() >> 4, size = use.id().m_135815_().contains("big_room") ? 3 : 1;
            if (size == 3) {
                rooms++;
                // These are the chunks just outside the middle of each side: west x-1,z+1, east
                // x+3,z+1, north x+1,z-1, south x+1,z+3. covered holds only pieces placed earlier,
                // so the parent must come first in the list.
                assertTrue(covered.contains(new ChunkPos(x - 1, z + 1)) || covered.contains(new ChunkPos(x + 3, z + 1))
                        || covered.contains(new ChunkPos(x + 1, z - 1)) || covered.contains(new ChunkPos(x + 1, z + 3)), use + " meets its parent");
            }
            for (int dx = 0; dx < size; dx++) for (int dz = 0; dz < size; dz++) covered.add(new ChunkPos(x + dx, z + dz));
        }
        assertTrue(rooms > 0);

        // The maze: each turn opens onto the path on both of its sides, never onto a closed room.
        Constructor<WorldGenRegion> newRegion = WorldGenRegion.class.getDeclaredConstructor(ServerLevel.class, ChunkAccess.class, long.class);
        // The constructor is reached by reflection with setAccessible, so a region around chunk
        // 0,0 can be built directly.
        newRegion.setAccessible(true);
        WorldGenRegion region = newRegion.newInstance(pools, new ChunkAccess(new ChunkPos(0, 0), pools), 0L);
        PoolroomsMazeGenerator maze = new PoolroomsMazeGenerator(region, 1L, 130, 130, 16, List.of(), id("level_pools/closed_room"));
        from = uses.size();
        // Every chunk of the 130 × 130 area is asked for its pieces.
        for (int x = 0; x < 130; x++) for (int z = 0; z < 130; z++) maze.placeMazeStructuresForChunk(region, new ChunkPos(x, z));
        Map<ChunkPos, String> pieces = new HashMap<>();
        uses.subList(from, uses.size()).stream().filter(u -> u.at() != null)
                .forEach(u -> pieces.put(new ChunkPos(u.at().m_123341_() >> 4, u.at().m_123343_() >> 4), u.id().m_135815_()));
        int turns = 0;
        for (Map.Entry<ChunkPos, String> piece : pieces.entrySet()) {
            if (!piece.getValue().startsWith("level_pools/turn/")) continue;
            turns++;
            // After the first 22 characters, the id is split on "_" into the names of the sides
            // the turn opens.
            for (String side : piece.getValue().substring(22).split("_")) {
                Direction d = Direction.m_122402_(side);
                // The neighbour one step toward that side must hold a piece, and not the closed
                // room.
                String next = pieces.get(new ChunkPos(piece.getKey().f_45578_ + d.m_122429_(), piece.getKey().f_45579_ + d.m_122431_()));
                assertTrue(next != null && !next.endsWith("closed_room"), piece + " opens " + side + " onto the path");
            }
        }
        assertTrue(turns > 0);
    }

    @Test
    void stairsPlaceBottomAndTopTemplatesThreePaintingsAndABrightSky() throws Exception {
        ServerLevel stairs = TestGame.server().m_129880_(ModLevelGetter.getLevelStairs());
        StructureTemplateManager templates = TestGame.server().m_236738_();
        // Two chunks are enough to place both stair templates.
        stairs.ensureChunk(new ChunkPos(0, 0));
        stairs.ensureChunk(new ChunkPos(1, 0));
        assertTrue(templates.uses.contains(new Use(id("level_stairs/bottom_struct"), new BlockPos(0, 0, 0))));
        assertTrue(templates.uses.contains(new Use(id("level_stairs/top_struct"), new BlockPos(0, 199, 0))));
        // Exactly two level_stairs templates are placed, bottom and top, and no others.
        assertEquals(2, templates.uses.stream().filter(u -> u.at() != null && u.id().m_135815_().startsWith("level_stairs/")).count());
        // Three paintings, one at the bottom (y 2) and two at the top (y 194), each with its own
        // facing in the same order.
        int[][] paintings = {{6, 2, 10}, {6, 194, 10}, {3, 194, 2}};
        Direction[] facings = {Direction.NORTH, Direction.NORTH, Direction.SOUTH};
        for (int i = 0; i < 3; i++) {
            BlockState painting = stairs.m_8055_(new BlockPos(paintings[i][0], paintings[i][1], paintings[i][2]));
            assertSame(ModBlocks.FLOOR_SIXTEEN.get(), painting.m_60734_());
            assertEquals(facings[i], painting.m_61143_(Painting.FACING));
        }
        // The surface height at 20,5 equals the level's minimum height, so no block was placed in
        // that column.
        assertEquals(stairs.m_141937_(), stairs.m_6924_(Heightmap.Types.WORLD_SURFACE, 20, 5));

        DimensionSpecialEffects effects = effectsOf("level_stairs");
        // The fog colour is white whatever colour and brightness are passed in.
        assertEquals(new Vec3(1, 1, 1), effects.m_5927_(new Vec3(0.1, 0.2, 0.3), 0.0F));
        assertFalse(effects.m_5781_(0, 0));
        assertTrue(effects.m_108885_());
        // Clouds are not drawn, even with null arguments.
        assertFalse(effects.renderClouds(null, 0, 0, null, 0, 0, 0, null));
    }
}
