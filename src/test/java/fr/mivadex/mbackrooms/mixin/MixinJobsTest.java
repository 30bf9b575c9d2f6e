/*
 * Runs the mod's mixins through the live game: falls in Level Stairs, the scuba suit underwater,
 * the death screen, the F3 screen and the loading screen. Helpers move the player and bring it
 * back, and kill it with its items set aside. They respawn it by clicking the death screen's first
 * button, after which Main.player() is a new object and any older reference is stale. draw renders
 * one frame into a fresh GuiGraphics and returns the texts it collected. Since all tests share one
 * game, each test restores blocks, config, screens and position before it ends.
 */
package fr.mivadex.mbackrooms.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.TestGame;
import fr.mivadex.mbackrooms.config.BackroomsConfig;
import fr.mivadex.mbackrooms.effect.ModEffects;
import fr.mivadex.mbackrooms.item.ModItems;
import fr.mivadex.mbackrooms.sound.ModSounds;
import fr.mivadex.mbackrooms.utils.DeathTexturedButton;
import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/** The mixins as the started game runs them (J18, J45, J56, J57, J58). */
class MixinJobsTest {
    /**
     * One client instance, shared by every test.
     */
    private static final Minecraft MC = Minecraft.m_91087_();

    private static ServerLevel level(net.minecraft.resources.ResourceKey<Level> key) {
        return TestGame.server().m_129880_(key);
    }

    /** Puts the player at a spot of a level and lets the client follow; gives back where it was. */
    private static Object[] moveTo(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = TestGame.player();
        // Saved in the order moveBack casts it back: the level, then x, y and z as Double.
        Object[] before = {player.m_284548_(), player.m_20185_(), player.m_20186_(), player.m_20189_()};
        player.m_8999_(level, x, y, z, 0.0F, 0.0F);
        player.m_20334_(0, 0, 0);
        Main.tick();
        return before;
    }

    private static void moveBack(Object[] before) {
        // Main.player() is used rather than a saved reference, because a respawn between moveTo
        // and moveBack replaces the player object.
        ServerPlayer player = Main.player();
        // The same null reset that Places.home uses for no respawn point.
        player.m_9158_(Level.f_46428_, null, 0.0F, false, false);
        player.m_8999_((ServerLevel) before[0], (double) before[1], (double) before[2], (double) before[3], 0.0F, 0.0F);
        player.m_20334_(0, 0, 0);
        Main.tick();
    }

    /**
     * Filled by keepItems and read by respawnFrom; keepItems must run first, since respawnFrom
     * reads its length.
     */
    private static ItemStack[] kept;

    /** Keeps the player's items aside until it respawns, so that a death drops nothing. */
    private static void keepItems() {
        Inventory inventory = Main.player().m_150109_();
        // Each slot is copied and then emptied, so the death drops nothing and respawnFrom can put
        // each stack back into the same slot of the new player.
        kept = new ItemStack[inventory.m_6643_()];
        for (int i = 0; i < kept.length; i++) {
            kept[i] = inventory.m_8020_(i);
            inventory.m_6836_(i, ItemStack.f_41583_);
        }
    }

    /** Kills the player where it stands; the host opens the death screen. */
    private static DeathScreen die() {
        keepItems();
        Main.player().m_6074_();
        Main.tick();
        // Fails unless, after one tick, the death screen is the client's open screen.
        return assertInstanceOf(DeathScreen.class, MC.f_91080_);
    }

    /** Clicks the first button of the death screen once it is active, as the player does. */
    private static void respawnFrom(DeathScreen screen) {
        ServerPlayer dead = Main.player();
        // Twenty ticks pass before the click, since the button only reacts once the screen makes
        // it active.
        Main.tick(20);
        AbstractWidget button = (AbstractWidget) screen.m_6702_().get(0);
        // The click lands one pixel inside the button's top-left corner; the screen must report it
        // handled, and the death sound must already have stopped.
        assertTrue(screen.m_6375_(button.m_252754_() + 1, button.m_252907_() + 1, 0));
        assertFalse(deathSoundPlaying());
        Main.tick();
        assertNotSame(dead, Main.player());
        assertNull(MC.f_91080_);
        // The stacks go back to the new player, not the dead one.
        for (int i = 0; i < kept.length; i++) Main.player().m_150109_().m_6836_(i, kept[i]);
    }

    private static List<String> draw(java.util.function.Consumer<GuiGraphics> frame) {
        // No buffer source is given, since the frame is drawn only to collect its texts.
        GuiGraphics graphics = new GuiGraphics(MC, null);
        frame.accept(graphics);
        return graphics.texts();
    }

    private static boolean deathSoundPlaying() {
        return MC.m_91106_().playing().stream().anyMatch(s -> s.m_7904_().equals(ModSounds.DEATH_SCREEN_MIXIN_SOUND.get().m_11660_()));
    }

    /** Lands the player on a stone floor of Level Stairs after a fall of that many blocks. */
    private static void fall(float blocks) {
        ServerPlayer player = Main.player();
        // The stone floor of the method's comment sits at (6000, 10, 6000), with its top at y 11.
        level(ModLevelGetter.getLevelStairs()).m_7731_(new BlockPos(6000, 10, 6000), Blocks.f_50069_.m_49966_(), 3);
        player.m_6021_(6000.5, 11.5, 6000.5);
        // Set half a block short, e.g. 189.5 for fall(190); the remaining half block is the drop
        // from 11.5 to the floor top at 11.
        player.f_19789_ = blocks - 0.5F;
        player.m_20334_(0, -0.5, 0);
        Main.tick();
    }

    @Test
    void aFallOf186To200BlocksInLevelStairsLandsThePlayerInThePoolsUnhurt() {
        Object[] before = moveTo(level(ModLevelGetter.getLevelStairs()), 6000.5, 11.5, 6000.5);
        ServerPlayer player = Main.player();
        float health = player.m_21223_();
        // 190 lies inside the 186 to 200 range named by the test.
        fall(190);
        assertEquals(ModLevelGetter.getLevelPools(), player.m_9236_().m_46472_());
        // The landing in Level Pools is fixed at x 207, y 116, with health unchanged and f_19789_
        // back to 0.
        assertEquals(207, player.m_20185_());
        assertEquals(116, player.m_20186_());
        assertEquals(health, player.m_21223_());
        assertEquals(0.0F, player.f_19789_);

        // Back to the same spot for the second fall, since the first one left the player in Level
        // Pools.
        moveTo(level(ModLevelGetter.getLevelStairs()), 6000.5, 11.5, 6000.5);
        player.m_9158_(Level.f_46428_, null, 0.0F, false, false);
        // keepItems is called here rather than die(), because this death happens inside fall.
        keepItems();
        // 185 is one below the range, so this fall is expected to kill the player in Level Stairs.
        fall(185);
        assertEquals(ModLevelGetter.getLevelStairs(), player.m_9236_().m_46472_());
        assertTrue(player.m_21224_());
        // The death screen is already open after the fall's tick.
        respawnFrom(assertInstanceOf(DeathScreen.class, MC.f_91080_));
        moveBack(before);
    }

    @Test
    void theFullScubaSetKeepsScubifiedOnAndLetsThePlayerWalkUnderwaterWithAirKept() {
        ServerLevel overworld = level(Level.f_46428_);
        Object[] before = moveTo(overworld, 7000.5, -60, 7000.5);
        // f_49990_ is placed in the feet and head blocks, -60 and -59, covering the player's whole
        // height; both are overwritten at the end.
        overworld.m_7731_(new BlockPos(7000, -60, 7000), Blocks.f_49990_.m_49966_(), 3);
        overworld.m_7731_(new BlockPos(7000, -59, 7000), Blocks.f_49990_.m_49966_(), 3);
        ServerPlayer player = Main.player();
        float health = player.m_21223_();
        ItemStack[] worn = new ItemStack[4];
        ItemStack[] set = {new ItemStack(ModItems.SCUBA_HAZMAT_BOOTS.get()), new ItemStack(ModItems.SCUBA_HAZMAT_LEGGINGS.get()),
                new ItemStack(ModItems.SCUBA_HAZMAT_CHESTPLATE.get()), new ItemStack(ModItems.SCUBA_HAZMAT_HELMET.get())};
        // Slots 36 to 39 take boots, leggings, chestplate and helmet in that order; whatever was
        // there before is saved in worn.
        for (int i = 0; i < 4; i++) {
            worn[i] = player.m_150109_().m_8020_(36 + i);
            player.m_150109_().m_6836_(36 + i, set[i]);
        }
        Main.tick();
        // -18 is set right before the checks; without the suit, two ticks from this value are
        // expected to cost exactly 2.0 health further down.
        player.m_20301_(-18);
        player.m_20334_(0.1, 0, 0);
        Main.tick();
        // Worked: 0.1 * 0.6 * 0.91 = 0.0546 is the x speed left after one tick, which the test
        // takes as walking underwater.
        assertEquals(0.1 * 0.6F * 0.91F, player.m_20184_().f_82479_, 1.0E-6);
        // Sixty more ticks must leave SCUBIFIED on and health unchanged.
        Main.tick(60);
        assertTrue(player.m_21023_(ModEffects.SCUBIFIED.get()));
        assertEquals(health, player.m_21223_());

        for (int i = 0; i < 4; i++) player.m_150109_().m_6836_(36 + i, ItemStack.f_41583_);
        Main.tick();
        // Emptying the four armor slots must end SCUBIFIED within one tick.
        assertFalse(player.m_21023_(ModEffects.SCUBIFIED.get()));
        player.m_20301_(-18);
        Main.tick(2);
        assertEquals(health - 2.0F, player.m_21223_());
        // The armor saved in worn goes back into slots 36 to 39 of the new player after the
        // respawn.
        respawnFrom(die());
        for (int i = 0; i < 4; i++) Main.player().m_150109_().m_6836_(36 + i, worn[i]);
        // Both f_49990_ blocks are replaced with f_50016_ before the move back.
        overworld.m_7731_(new BlockPos(7000, -60, 7000), Blocks.f_50016_.m_49966_(), 3);
        overworld.m_7731_(new BlockPos(7000, -59, 7000), Blocks.f_50016_.m_49966_(), 3);
        moveBack(before);
    }

    @Test
    void theDeathScreenInTheBackroomsHasItsButtonsTitleAndLoopingSound() {
        Object[] before = moveTo(level(ModLevelGetter.getLevelStairs()), 6100.5, 20, 6100.5);
        DeathScreen screen = die();
        // One frame of the death screen is rendered with the mouse at (0, 0), and every text drawn
        // is collected.
        List<String> texts = draw(g -> screen.m_88315_(g, 0, 0, 0.0F));
        assertTrue(texts.containsAll(List.of("PLAY \u25b6", "mbackrooms.deathscreen.title", "deathScreen.score: 0",
                "mbackrooms.deathscreen.try_again", "mbackrooms.deathscreen.back_to_menu")), texts.toString());
        assertFalse(texts.contains("deathScreen.title"));
        assertTrue(screen.m_6702_().stream().allMatch(w -> w instanceof DeathTexturedButton));
        // The death sound must play in the AMBIENT category and still be playing five ticks later.
        assertTrue(MC.m_91106_().playing().stream().anyMatch(s -> s.m_8070_() == SoundSource.AMBIENT
                && s.m_7904_().equals(ModSounds.DEATH_SCREEN_MIXIN_SOUND.get().m_11660_())));
        Main.tick(5);
        assertTrue(deathSoundPlaying());
        respawnFrom(screen);

        moveBack(before);
        // Back in the overworld, the same steps must give the vanilla texts and no death sound.
        DeathScreen vanilla = die();
        texts = draw(g -> vanilla.m_88315_(g, 0, 0, 0.0F));
        assertTrue(texts.containsAll(List.of("deathScreen.title", "deathScreen.score: 0", "deathScreen.respawn", "deathScreen.titleScreen")), texts.toString());
        assertFalse(deathSoundPlaying());
        respawnFrom(vanilla);
        moveBack(before);
    }

    @Test
    void theF3ScreenInTheBackroomsHidesSystemInfoAndShowsTerminalGameInfo() {
        Object[] before = moveTo(level(ModLevelGetter.getLevelStairs()), 6200.5, 20, 6200.5);
        // Key code 292 pressed and then released opens the F3 screen named by the test; finally
        // sends the same pair again to close it.
        MC.f_91068_.m_90893_(0L, 292, 0, 1, 0);
        MC.f_91068_.m_90893_(0L, 292, 0, 0, 0);
        try {
            List<String> texts = draw(g -> MC.f_91065_.m_280421_(g, 0.0F));
            assertTrue(texts.contains("\u00a77M.B.M. Terminal v2.0.0"), texts.toString());
            // The position is printed with two decimals, matching moveTo's 6200.5, 20, 6200.5.
            assertTrue(texts.contains("Position: 6200.50, 20.00, 6200.50"), texts.toString());
            assertTrue(texts.stream().noneMatch(t -> t.startsWith("Java") || t.startsWith("Minecraft")), texts.toString());

            // Leaving the backrooms must bring back the usual lines and drop the terminal ones.
            moveBack(before);
            texts = draw(g -> MC.f_91065_.m_280421_(g, 0.0F));
            assertTrue(texts.contains("Minecraft 1.20.1"), texts.toString());
            assertTrue(texts.stream().anyMatch(t -> t.startsWith("Java")), texts.toString());
            assertTrue(texts.stream().noneMatch(t -> t.contains("M.B.M.")), texts.toString());
        } finally {
            MC.f_91068_.m_90893_(0L, 292, 0, 1, 0);
            MC.f_91068_.m_90893_(0L, 292, 0, 0, 0);
        }
    }

    @Test
    void theLoadingScreenShowsThePhotosensitivityTitleWhenFlashesAndJumpscaresAreOn() {
        // Called only for its side effect; its result is unused.
        TestGame.server();
        boolean flash = BackroomsConfig.FLASH_ENABLED.get(), jumpscare = BackroomsConfig.JUMPSCARE_ENABLED.get();
        // The open screen is saved and put back in finally, along with both config flags.
        Screen shown = MC.f_91080_;
        try {
            BackroomsConfig.FLASH_ENABLED.set(true);
            BackroomsConfig.JUMPSCARE_ENABLED.set(true);
            MC.m_91152_(new LevelLoadingScreen());
            GuiGraphics frame = new GuiGraphics(MC, null);
            MC.f_91080_.m_88315_(frame, 0, 0, 0.0F);
            // With both flags on, the only texture drawn is the photosensitivity title.
            assertEquals(List.of(BackroomsMod.getModResource("textures/gui/photosensitivity_warning/title.png")), frame.textures());
            // Each case with just one of the two flags on must draw no texture at all.
            for (boolean flashOn : new boolean[]{true, false}) {
                BackroomsConfig.FLASH_ENABLED.set(flashOn);
                BackroomsConfig.JUMPSCARE_ENABLED.set(!flashOn);
                frame = new GuiGraphics(MC, null);
                MC.f_91080_.m_88315_(frame, 0, 0, 0.0F);
                assertEquals(List.of(), frame.textures());
            }
        } finally {
            BackroomsConfig.FLASH_ENABLED.set(flash);
            BackroomsConfig.JUMPSCARE_ENABLED.set(jumpscare);
            MC.m_91152_(shown);
        }
    }
}
