/*
 * Walks the shared test player through the mod's teleporter blocks. Each block is placed under the
 * player's feet, the game ticks, and the test checks the level and exact position the player lands
 * at. Every block written through set and every entity spawned through levelTwoEntity records an
 * undo action. finally runs all of them before Places.home, so the world is left as it was found.
 * The second test sends the player into Level 0 and then Level 1 and reads the chat for the Level
 * 1 notice.
 */
package fr.mivadex.mbackrooms.event;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.TestGame;
import fr.mivadex.mbackrooms.block.ModBlocks;
import fr.mivadex.mbackrooms.entity.ModEntities;
import fr.mivadex.mbackrooms.entity.custom.LevelTwoEntity;
import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

/** The teleporter blocks the player walks into (J17), and the notice on entering Level 1 (J24). */
class TeleporterBlocksTest {
    /**
     * Block restores go to the front so they replay newest first, and a position set twice ends
     * with its first saved state; entity removals are appended at the end.
     */
    private final List<Runnable> undo = new ArrayList<>();

    /** The teleporter under the player's feet, in chunks already generated around the player; stepped in during the next tick. */
    private void stepOn(ServerPlayer player, RegistryObject<Block> teleporter) {
        // A tick runs before the block position is read, so a move made just before, such as
        // Places.send, has gone through one tick first.
        Main.tick();
        set(player.m_284548_(), player.m_20183_(), teleporter.get());
        Main.tick();
    }

    private void set(ServerLevel level, BlockPos pos, Block block) {
        // The old state is read before the write so the undo action puts back exactly what was
        // there.
        BlockState old = level.m_8055_(pos);
        level.m_7731_(pos, block.m_49966_(), 3);
        undo.add(0, () -> level.m_7731_(pos, old, 3));
    }

    private static void assertAt(ServerPlayer player, ResourceKey<Level> level, Vec3 pos) {
        assertEquals(level, player.m_9236_().m_46472_());
        assertEquals(pos, player.m_20182_());
    }

    private LevelTwoEntity levelTwoEntity(ServerPlayer player, double dx) {
        LevelTwoEntity entity = ModEntities.LEVEL_TWO_ENTITY.get().m_20615_(player.m_9236_());
        // The entity is spawned dx blocks along x at the player's height, so the 10 and 40 below
        // are straight-line distances.
        entity.m_7678_(player.m_20185_() + dx, player.m_20186_(), player.m_20189_(), 90, 0);
        player.m_9236_().m_7967_(entity);
        undo.add(entity::m_146870_);
        return entity;
    }

    @Test
    void teleporterBlocksMoveThePlayerBetweenLevels() {
        ServerPlayer player = Places.home();
        try {
            stepOn(player, ModBlocks.LEVEL_TWO_TELEPORTER);
            assertAt(player, ModLevelGetter.getLevelTwo(), new Vec3(7, 41, 19));
            // Near at 10 blocks, far at 40: after the Level One teleporter only the near one must
            // be removed, which pins the removal reach between 10 and 40.
            LevelTwoEntity near = levelTwoEntity(player, 10);
            LevelTwoEntity far = levelTwoEntity(player, 40);
            stepOn(player, ModBlocks.LEVEL_ONE_TELEPORTER);
            assertAt(player, ModLevelGetter.getLevelOne(), new Vec3(0, 2, 0));
            assertTrue(near.m_213877_(), "the Level Two Entity near the player is removed");
            assertFalse(far.m_213877_());
            stepOn(player, ModBlocks.ELEVATOR_FLOOR);
            assertAt(player, ModLevelGetter.getLevelStairs(), new Vec3(2, 1, 6));
            assertEquals(new BlockPos(2, 1, 6), player.m_8961_());
            stepOn(player, ModBlocks.OVER_WORLD_TELEPORTER);
            // The first safe column on the ring 16 blocks around (2, 6), standing on the flat stone top (y -61).
            assertAt(player, Level.f_46428_, new Vec3(-13.5, -60, -9.5));
            // Worked: that column is (2 - 16, 6 - 16) = (-14, -10), so the player stands at its
            // centre (-13.5, -9.5), and m_8961_ holds (-14, -60, -10).
            assertEquals(new BlockPos(-14, -60, -10), player.m_8961_());
            // From far coordinates, the ring's chunks are generated as the search reads them. The first
            // column there is magma over a cave: the search keeps to the surface and takes the next one.
            BlockPos cave = new BlockPos(284, -62, -216);
            // The cave cell, its four neighbours and the block above each are cleared; the block
            // two above the cave cell becomes the magma of the comment above.
            for (BlockPos cell : List.of(cave, cave.m_122012_(), cave.m_122019_(), cave.m_122029_(), cave.m_122024_())) {
                set(Places.level(Level.f_46428_), cell, Blocks.f_50016_);
                set(Places.level(Level.f_46428_), cell.m_7494_(), Blocks.f_50016_);
            }
            set(Places.level(Level.f_46428_), cave.m_7494_().m_7494_(), Blocks.f_50450_);
            // From (300.5, -199.5) the ring's first column is (300 - 16, -200 - 16) = (284, -216),
            // the cave column; the landing (284.5, -183.5) is column (284, -200 + 16).
            Places.send(ModLevelGetter.getLevelStairs(), 300.5, 1, -199.5);
            stepOn(player, ModBlocks.OVER_WORLD_TELEPORTER);
            assertAt(player, Level.f_46428_, new Vec3(284.5, -60, -183.5));
        } finally {
            // Block restores run newest first, then the entity removals.
            undo.forEach(Runnable::run);
            Places.home();
        }
    }

    @Test
    void enteringLevelOneTellsThePlayerTheIndicatorsHaveNewData() {
        try {
            // Main.SENT is emptied first; the chat checks below then expect the Level 1 notice as
            // the first line.
            Main.SENT.clear();
            Places.send(ModLevelGetter.getLevelZero(), 4, 1, 4);
            assertTrue(TestGame.chat().stream().noneMatch(line -> line.getString().contains("Indicators")), "no notice in Level 0");
            Places.send(ModLevelGetter.getLevelOne(), 0, 2, 0);
            Component notice = TestGame.chat().get(0);
            assertEquals("; | §7New data sent to every [M.B.M.] Indicators§r", notice.getString());
            // Beyond its text, the notice's first part must carry the mod's icons resource in its
            // style.
            assertEquals(BackroomsMod.getModResource("icons"), notice.m_7360_().get(0).m_7383_().m_131192_());
        } finally {
            Places.home();
        }
    }
}
