/*
 * Exercises the mod's client-side rendering hooks, either by posting the same events the GUI,
 * camera and renderers post or by reading the HUD that TestGame draws. Each test moves the player
 * with Places, changes the world, inventory or effects on the server side, ticks so the client
 * catches up, then inspects particle counts, drawn texts and textures, name tag content, sky
 * effects or fog settings. The tests share one running server and player, so those that change
 * shared state undo it in a finally block.
 */
package fr.mivadex.mbackrooms.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.shaders.FogShape;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.TestGame;
import fr.mivadex.mbackrooms.block.ModBlocks;
import fr.mivadex.mbackrooms.effect.ModEffects;
import fr.mivadex.mbackrooms.event.Places;
import fr.mivadex.mbackrooms.item.ModItems;
import fr.mivadex.mbackrooms.networking.PacketsHandler;
import fr.mivadex.mbackrooms.networking.StructurePositionResponsePacket;
import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

/** The client's HUD and view, seen through the events the GUI, the camera and the renderers post (the Howler's camera shake: effect/handler/CameraShakeTest). */
class ClientRenderingTest {

    /**
     * Fills a 5 by 5 by 4 box starting one block east and south of at, 100 blocks in all, which is
     * where the 100 sources in the later assertion come from.
     */
    private static void fill(ServerLevel level, BlockPos at, BlockState state) {
        for (int x = 1; x <= 5; x++) for (int z = 1; z <= 5; z++) for (int y = 0; y < 4; y++) level.m_7731_(at.m_7918_(x, y, z), state, 3);
    }

    private static int particles() {
        // The count comes back from the client as text and is parsed into an int for comparison.
        return Integer.parseInt(Minecraft.m_91087_().f_91061_.m_107403_());
    }

    @Test
    void acidParticlesRiseOverAcidifiedWaterOnlyInTheBackrooms() {
        ServerPlayer player = Places.home();
        // Only the acid's particles count: the creatures other tests left go (a dying Smiler spawns its own), and older particles die out.
        for (var level : List.of(Level.f_46428_, ModLevelGetter.getLevelZero(), ModLevelGetter.getLevelOne(), ModLevelGetter.getLevelTwo(),
                ModLevelGetter.getLevelPools(), ModLevelGetter.getLevelStairs())) {
            Places.level(level).getAllEntities().stream().filter(e -> e instanceof Mob).forEach(Entity::m_146870_);
        }
        Main.tick(20);
        BlockState acid = ModBlocks.ACIDIFIED_WATER_BLOCK.get().m_49966_();
        BlockPos at = player.m_20183_();
        try {
            fill(player.m_284548_(), at, acid);
            int before = particles();
            Main.tick(10);
            // In the overworld the count may fall but must not rise.
            assertTrue(particles() <= before, "none in the overworld");
            fill(player.m_284548_(), at, Blocks.f_50016_.m_49966_());
            // at is updated before the move, so the finally block clears the box at whichever spot
            // and level the player ended up in.
            at = new BlockPos(4000, 10, 4000);
            Places.send(ModLevelGetter.getLevelPools(), 4000.5, 10, 4000.5);
            // One tick lets the move settle before the box is filled in the player's new level.
            Main.tick();
            fill(player.m_284548_(), at, acid);
            before = particles();
            Main.tick(10);
            // About 5% of 100 sources every 5 ticks gives roughly 5 particles per 5 ticks, so 10
            // ticks should add about 10.
            assertTrue(particles() > before, "about 5% of 100 sources every 5 ticks");
        } finally {
            fill(player.m_284548_(), at, Blocks.f_50016_.m_49966_());
            Places.home();
            Main.tick();
        }
    }

    @Test
    void theCompassStripShowsTheLettersAndTheStructuresTheServerAnswered() {
        ServerPlayer player = Places.home();
        ResourceLocation lab = BackroomsMod.getModResource("textures/gui/compass/indicators/red.png");
        var inventory = player.m_150109_();
        inventory.m_36054_(new ItemStack(ModItems.MBM_INDICATOR.get()));
        try {
            // Yaw 0 faces south, which puts the lab 50 blocks along +z ahead and the elevator 50
            // blocks along -z behind.
            player.m_146922_(0.0F);
            Main.tick();
            BlockPos pos = player.m_20183_();
            // The answer packet is sent straight to the client as if the server had located both
            // structures, so the strip shows them without a real search.
            PacketsHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new StructurePositionResponsePacket(Map.of(
                    BackroomsMod.getModResource("level_one_room_lab_01"), pos.m_7918_(0, 0, 50),
                    BackroomsMod.getModResource("level_one_room_elevator_escape"), pos.m_7918_(0, 0, -50))));
            GuiGraphics south = TestGame.hud();
            assertTrue(south.texts().contains("S") && !south.texts().contains("N"), "yaw 0 faces south: " + south.texts());
            assertTrue(south.textures().contains(lab), "lab 01 ahead");
            assertFalse(south.textures().contains(BackroomsMod.getModResource("textures/gui/compass/indicators/blue.png")), "elevator behind");
            // The indicator asks the server again when the client player's tick count reaches a
            // multiple of 100; at tick count 237 this gives 63, so 62 ticks stay short of the next
            // request and one more reaches it.
            int untilAsked = 100 - Minecraft.m_91087_().f_91074_.f_19797_ % 100;
            Main.tick(untilAsked - 1);
            assertTrue(TestGame.hud().textures().contains(lab), "asked again only every 100 ticks");
            Main.tick();
            // The server's real search at this spot finds no lab, so its answer replaces the one
            // sent above.
            assertFalse(TestGame.hud().textures().contains(lab), "the indicator asked again and the server found no lab here");
            // Yaw 90 turns the player to face west.
            player.m_146922_(90.0F);
            Main.tick();
            assertTrue(TestGame.hud().texts().contains("W"));
        } finally {
            // Every indicator stack is cleared, since the test added one wherever the inventory
            // placed it.
            for (int i = 0; i < inventory.m_6643_(); i++) if (inventory.m_8020_(i).m_150930_(ModItems.MBM_INDICATOR.get())) inventory.m_6836_(i, ItemStack.f_41583_);
            player.m_146922_(0.0F);
            Main.tick();
        }
        // Checked after the finally block, once the indicator is gone and a tick has passed.
        assertFalse(TestGame.hud().textures().contains(BackroomsMod.getModResource("textures/gui/compass/bg.png")), "no strip without the indicator");
    }

    @Test
    void theListedPlayersGetNamePlatesWithIcons() {
        TestGame.server();
        // Each name maps to the icon expected in front of it; the empty icons cover a name
        // differing only in case and a shorter name, both of which must stay unchanged.
        Map.of("DevAlpha", "*", "DevBravo", "+", "DevCharlie", "<", "DevDelta", "=", "devalpha", "", "Dev", "").forEach((name, icon) -> {
            // An anonymous subclass builds a bare client player carrying only the given profile
            // name and a random UUID.
            var player = new AbstractClientPlayer(Minecraft.m_91087_().f_91073_, new GameProfile(UUID.randomUUID(), name)) {
            };
            var tag = new RenderNameTagEvent(player, player.m_7755_(), null, null, null, 0, 0.0F);
            MinecraftForge.EVENT_BUS.post(tag);
            assertEquals(icon.isEmpty() ? name : icon + " " + name, tag.getContent().getString());
            // The icon sits in the first part of the content, whose style must carry the mod's
            // icons resource.
            if (!icon.isEmpty()) assertEquals(BackroomsMod.getModResource("icons"), tag.getContent().m_7360_().get(0).m_7383_().m_131192_());
        });
    }

    @Test
    void effectOverlaysDrawWhileTheEffectsLastAndInsanityBelowTwenty() {
        ServerPlayer player = Places.home();
        List<ResourceLocation> overlays = Stream.of("textures/misc/acid_burn_overlay.png", "textures/misc/leptospirosis_overlay.png",
                "textures/gui/hearts/leptospirosis_hearts.png", "textures/misc/insanity_effect_outline.png").map(BackroomsMod::getModResource).toList();
        // None of the four overlays may be drawn before the effects are applied.
        assertTrue(Collections.disjoint(TestGame.hud().textures(), overlays));
        try {
            player.m_7292_(new MobEffectInstance(ModEffects.ACIDBURN_EFFECT.get(), 100, 0));
            player.m_7292_(new MobEffectInstance(ModEffects.LEPTOSPIROSIS.get(), 100, 0));
            // The first three, the acid burn overlay and both leptospirosis textures, must appear
            // while the effects last; the insanity outline is not part of this check.
            assertTrue(TestGame.hud().textures().containsAll(overlays.subList(0, 3)));
            player.m_6469_(player.m_269291_().m_269425_(), 5);
            // After 5 damage the number of leptospirosis hearts drawn must be 8, so the heart
            // count follows the reduced health.
            assertEquals(8, Collections.frequency(TestGame.hud().textures(), overlays.get(2)), "the hearts follow the player's health");
            player.m_21195_(ModEffects.ACIDBURN_EFFECT.get());
            player.m_21195_(ModEffects.LEPTOSPIROSIS.get());
            // Sanity drops to 10, under the threshold of twenty that brings up the insanity
            // outline.
            TestGame.type("setSanity Dev 10");
            Main.tick();
            assertEquals(1, Collections.frequency(TestGame.hud().textures(), overlays.get(3)), "one outline a frame");
            // A frame with nothing drawn on it isolates what the pre event alone leaves as alpha.
            GuiGraphics frame = new GuiGraphics(Minecraft.m_91087_(), null);
            MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(Minecraft.m_91087_().m_91268_(), frame, 0.0F));
            assertEquals(1.0F, frame.alpha(), "opaque again for the HUD drawn over the outline");
            TestGame.type("setSanity Dev 20");
            Main.tick();
            // Ten frames are drawn before checking that, at sanity 20, no overlay remains.
            for (int i = 0; i < 10; i++) TestGame.hud();
            assertTrue(Collections.disjoint(TestGame.hud().textures(), overlays));
        } finally {
            player.m_21195_(ModEffects.ACIDBURN_EFFECT.get());
            player.m_21195_(ModEffects.LEPTOSPIROSIS.get());
            Places.home();
            Main.tick();
        }
    }

    @Test
    void levelTwoAndStairsHaveTheirSkyEffectsAndLevelTwoItsFog() {
        TestGame.server();
        var two = Main.loader().dimensionEffects.get(ModLevelGetter.RL_TWO);
        // Level two maps the given colour to zero in each component, while stairs below maps it to
        // one.
        assertEquals(new Vec3(0, 0, 0), two.m_5927_(new Vec3(0.5, 0.6, 0.7), 1.0F));
        assertTrue(two.m_5781_(3, 4));
        var stairs = Main.loader().dimensionEffects.get(ModLevelGetter.RL_STAIRS);
        assertEquals(new Vec3(1, 1, 1), stairs.m_5927_(new Vec3(0.5, 0.6, 0.7), 1.0F));
        // Stairs answers true to its no-argument check and false for (3, 4), where level two
        // answered true.
        assertTrue(stairs.m_108885_() && !stairs.m_5781_(3, 4));

        Places.home();
        Main.tick();
        // Fog in the overworld must pass through untouched, so the event stays uncancelled.
        var overworld = new ViewportEvent.RenderFog(192, 0, FogShape.CYLINDER);
        MinecraftForge.EVENT_BUS.post(overworld);
        assertFalse(overworld.isCanceled());
        try {
            Places.send(ModLevelGetter.getLevelTwo(), 8.5, 10, 8.5);
            Main.tick();
            var fog = new ViewportEvent.RenderFog(192, 0, FogShape.CYLINDER);
            MinecraftForge.EVENT_BUS.post(fog);
            assertTrue(fog.isCanceled());
            // In level two the event is cancelled and its near, far and shape become 1, 40 and a
            // sphere in place of 0, 192 and a cylinder.
            assertEquals(List.of(1.0F, 40.0F, FogShape.SPHERE), List.of(fog.getNearPlaneDistance(), fog.getFarPlaneDistance(), fog.getFogShape()));
        } finally {
            Places.home();
            Main.tick();
        }
    }
}
