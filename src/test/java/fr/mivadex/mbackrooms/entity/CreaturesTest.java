/*
 * Spawns each creature beside the player in a far part of the overworld, ticks server and client
 * together, and checks what each creature does. The checks cover who it targets, how much health
 * it takes, the effects and chat it causes, and how it looks on the client. Each test calls level
 * with its own offset, between 0 and 3200 blocks east, so the creatures of different tests stay
 * apart. level records where the player stood and its health; restore uses that record to remove
 * every mob in the shared box, respawn a hurt player and send it back. tickUntil and nextHit bound
 * every wait by a tick count, so a creature that never acts fails the test instead of hanging it.
 */
package fr.mivadex.mbackrooms.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.BooleanSupplier;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.TestGame;
import fr.mivadex.mbackrooms.client.jumpscare.JumpscareScreenOverlay;
import fr.mivadex.mbackrooms.effect.ModEffects;
import fr.mivadex.mbackrooms.entity.custom.BEDEntity;
import fr.mivadex.mbackrooms.entity.custom.DeathRatEntity;
import fr.mivadex.mbackrooms.entity.custom.GuardianBEDEntity;
import fr.mivadex.mbackrooms.entity.custom.HollowMawEntity;
import fr.mivadex.mbackrooms.entity.custom.HowlerEntity;
import fr.mivadex.mbackrooms.entity.custom.LevelTwoEntity;
import fr.mivadex.mbackrooms.entity.custom.SStealerEntity;
import fr.mivadex.mbackrooms.entity.custom.SkinStealerEntity;
import fr.mivadex.mbackrooms.entity.custom.SmilerEntity;
import fr.mivadex.mbackrooms.entity.custom.VoltFishEntity;
import fr.mivadex.mbackrooms.sound.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The creatures, spawned into a far part of the overworld beside the player and ticked with the game (J27 to J35). */
class CreaturesTest {
    /**
     * The origin of the test area; the .5 puts spawns at block centres, and every test works east
     * of it along x.
     */
    private static final double X = 30000.5, Y = -60, Z = 30000.5;
    private ServerLevel home;
    /**
     * Player x, y, z, yaw, pitch and health, in that order, as they were before the move.
     */
    private double[] was;

    /** The overworld, with the player taken to a fresh spot dx blocks east of the test area. */
    private ServerLevel level(double dx) {
        ServerPlayer player = TestGame.player();
        // Call this once per test: a second call would overwrite the saved place with the far
        // spot, and restore would then leave the player there.
        home = player.m_284548_();
        was = new double[]{player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_(), player.m_21223_()};
        ServerLevel level = TestGame.server().m_129783_();
        player.m_8999_(level, X + dx, Y, Z, 0, 0);
        Main.tick();
        return level;
    }

    private static void clear(ServerLevel level) {
        // The box spans X - 100 to X + 3400 in x, enough for the farthest spawn at X + 3190 and
        // the player at X + 3200, but only 100 blocks either side in z and 20 in y.
        level.m_6443_(Mob.class, new AABB(X - 100, Y - 20, Z - 100, X + 3400, Y + 20, Z + 100), m -> true).forEach(Entity::m_146870_);
    }

    private static <T extends Mob> T spawn(EntityType<T> type, ServerLevel level, double dx, double dz) {
        T mob = type.m_20615_(level);
        mob.m_7678_(X + dx, Y, Z + dz, 0, 0);
        level.m_7967_(mob);
        return mob;
    }

    /** Ticks the game until the condition holds, at most the given number of ticks. */
    private static void tickUntil(int ticks, BooleanSupplier done) {
        // The condition is checked before each tick, so a condition that already holds costs no
        // tick; if it still fails after the last allowed tick, the assertion reports the limit.
        for (int i = 0; i < ticks && !done.getAsBoolean(); i++) Main.tick();
        assertTrue(done.getAsBoolean(), "not reached in " + ticks + " ticks");
    }

    /** Ticks from the victim's last hit to its next one, the attacker held 2 blocks off: within reach, its walk never done. */
    private static int nextHit(Mob attacker, LivingEntity victim) {
        int last = victim.m_21213_();
        // At most 60 ticks pass; if the hit value never changes, the result is 0, which fails the
        // callers' check of 20. The attacker is moved back before every tick rather than once, so
        // its own walking cannot change the distance.
        for (int i = 0; i < 60 && victim.m_21213_() == last; i++) {
            attacker.m_7678_(victim.m_20185_() + 2, victim.m_20186_(), victim.m_20189_(), 0, 0);
            Main.tick();
        }
        return victim.m_21213_() - last;
    }

    private static List<String> chat() {
        return TestGame.chat().stream().map(Component::getString).toList();
    }

    /** Removes the creatures, and gives the player back its place; a hurt player respawns, for full health and no effects. */
    @AfterEach
    void restore() {
        // No saved place means level was never called, so there is nothing to undo.
        if (home == null) return;
        clear(TestGame.server().m_129783_());
        ServerPlayer player = TestGame.player();
        // Health lower than at the start, or any active effect, counts as hurt, and the respawned
        // player returned here replaces the old one for the move back.
        if (player.m_21223_() < was[5] || !player.m_21220_().isEmpty()) player = TestGame.server().m_6846_().m_11236_(player, false);
        // Yaw and pitch were stored as doubles in was and are cast back to float.
        player.m_8999_(home, was[0], was[1], was[2], (float) was[3], (float) was[4]);
        Main.tick();
    }

    @Test
    void howlerHuntsThePlayerAndItsKillingHitSendsTheJumpscare() {
        ServerLevel level = level(0);
        ServerPlayer player = TestGame.player();
        JumpscareScreenOverlay.currentJumpscareImage = null;
        HowlerEntity howler = spawn(ModEntities.HOWLER.get(), level, 6, 0);
        // The first hit is detected when health drops below full; the Howler must then target the
        // player, and 20 - 4 = 16 is the size of that hit.
        tickUntil(200, () -> player.m_21223_() < 20);
        assertEquals(player, howler.m_5448_());
        assertEquals(4, player.m_21223_());
        // The jumpscare is only sent on the killing hit; it was cleared above so that a value left
        // by an earlier test does not count.
        assertNull(JumpscareScreenOverlay.currentJumpscareImage);
        tickUntil(40, player::m_21224_);
        assertEquals(BackroomsMod.getModResource("textures/jumpscare/howler_jumpscare.png"), JumpscareScreenOverlay.currentJumpscareImage);
    }

    @Test
    void smilerBlindsHitsAndVanishesAndItsDeathSpawnsParticles() {
        ServerLevel level = level(400);
        ServerPlayer player = TestGame.player();
        Main.SENT.clear();
        // Four blocks from the player, who stands at X + 400.
        SmilerEntity smiler = spawn(ModEntities.SMILER.get(), level, 404, 0);
        Main.tick();
        // The client's copy of the Smiler is read after one tick, because the idle animation state
        // lives on the client side.
        assertTrue(((SmilerEntity) Minecraft.m_91087_().f_91073_.copyOf(smiler)).idleAnimationState.m_216984_(), "the client plays the idle animation");
        tickUntil(200, smiler::m_213877_);
        assertTrue(Main.SENT.stream().anyMatch(p -> p instanceof ClientboundSoundPacket s && s.sound() == ModSounds.HEARTBEAT_1.get()), "the hunted player hears the heartbeat");
        // One hit takes 20 - 16 = 4, the player is left with MobEffects.f_19610_, and the Smiler
        // still has health, so its end was not a death.
        assertEquals(16, player.m_21223_());
        assertTrue(player.m_21023_(MobEffects.f_19610_));
        assertTrue(smiler.m_21223_() > 0);
        assertEquals(BackroomsMod.getModResource("textures/jumpscare/smiler_jumpscare.png"), JumpscareScreenOverlay.currentJumpscareImage);
        // A second Smiler 30 blocks east of the player; the client's particle count is read as
        // text just before it is hit.
        SmilerEntity other = spawn(ModEntities.SMILER.get(), level, 430, 0);
        int particles = Integer.parseInt(Minecraft.m_91087_().f_91061_.m_107403_());
        // A hit of 2 from the player ends it at once, and the client's particle count must then be
        // exactly 60 higher.
        other.m_6469_(player.m_269291_().mobAttack(player), 2);
        assertTrue(other.m_213877_());
        assertEquals(particles + 60, Integer.parseInt(Minecraft.m_91087_().f_91061_.m_107403_()));
    }

    @Test
    void deathRatBitesOnceACooldownAndInfectsWithLeptospirosis() {
        ServerLevel level = level(800);
        ServerPlayer bitten = TestGame.player();
        DeathRatEntity rat = spawn(ModEntities.DEATH_RAT.get(), level, 804, 0);
        tickUntil(200, () -> bitten.m_21223_() < 20);
        // Timestamp of the first bite; the next bite must come at least 30 ticks later.
        int firstBite = bitten.m_21213_();
        tickUntil(100, () -> bitten.m_21213_() != firstBite);
        assertTrue(bitten.m_21213_() - firstBite >= 30, "the next bite waits for the 30-tick cooldown");
        // A bite infects by chance: a player bitten down to 5 respawns beside the rat until one does.
        for (int i = 0; i < 2000 && !TestGame.player().m_21023_(ModEffects.LEPTOSPIROSIS.get()); i++) {
            // Respawning once health is 5 or below keeps a player alive for more bites, placed one
            // block east of the rat; the loop gives up after 2000 ticks. The checks that follow
            // use the current player, because respawning replaces it, and expect the rat as the
            // last attacker along with MobEffects.f_19612_.
            if (TestGame.player().m_21223_() <= 5) TestGame.server().m_6846_().m_11236_(TestGame.player(), false).m_8999_(level, rat.m_20185_() + 1, Y, Z, 0, 0);
            Main.tick();
        }
        ServerPlayer player = TestGame.player();
        assertEquals(rat, player.m_21188_());
        assertTrue(player.m_21023_(MobEffects.f_19612_));
    }

    @Test
    void bedHitsAndTheGuardianWalksToTheLastNoise() {
        ServerLevel level = level(1200);
        ServerPlayer player = TestGame.player();
        BEDEntity bed = spawn(ModEntities.BED.get(), level, 1204, 0);
        tickUntil(200, () -> player.m_21223_() < 20);
        // The first BED hit takes 20 - 12 = 8.
        assertEquals(12, player.m_21223_());
        assertEquals(20, nextHit(bed, player), "a BED hits once a second");
        // With the BED removed, the player is switched by m_6858_ for one tick while standing at X
        // + 1200, then sent 100 blocks east. The guardian, spawned 10 blocks off in z, must end
        // within 2 of that spot while the player is elsewhere.
        clear(level);
        player.m_6858_(true);
        Main.tick();
        player.m_6858_(false);
        player.m_8999_(level, X + 1300, Y, Z, 0, 0);
        GuardianBEDEntity guardian = spawn(ModEntities.GUARDIAN_BED.get(), level, 1200, 10);
        tickUntil(100, () -> guardian.m_20275_(X + 1200, Y, Z) < 2);
        // A BED placed 2 blocks east of that spot is given to the guardian as its target, and
        // nextHit then measures the guardian's attack rhythm.
        BEDEntity victim = spawn(ModEntities.BED.get(), level, 1202, 0);
        guardian.m_6710_(victim);
        tickUntil(40, () -> victim.m_21188_() == guardian);
        assertEquals(20, nextHit(guardian, victim), "the guardian hits once a second");
    }

    @Test
    void voltFishElectrifiesThenDies() {
        ServerLevel level = level(1600);
        ServerPlayer player = TestGame.player();
        // Three blocks from the player at X + 1600; it must end up removed and dead, leaving the
        // player electrified at 15 health.
        VoltFishEntity fish = spawn(ModEntities.VOLT_FISH.get(), level, 1603, 0);
        tickUntil(200, fish::m_213877_);
        assertTrue(player.m_21023_(ModEffects.ELECTRIFIED.get()));
        assertEquals(15, player.m_21223_());
        assertTrue(fish.m_21224_());
    }

    @Test
    void skinStealerTakesThePlayersLookMimicsAnswersAndTurnsIntoAnSStealer() {
        ServerLevel level = level(2000);
        ServerPlayer player = TestGame.player();
        // Spawned 15 blocks from the player; after one tick it already copies the player's name,
        // display name and profile id.
        SkinStealerEntity stealer = spawn(ModEntities.SKIN_STEALER.get(), level, 2015, 0);
        Main.tick();
        assertEquals("Dev", stealer.getCopiedPlayerName());
        assertEquals("Dev", stealer.m_7755_().getString());
        assertEquals(player.m_20148_(), stealer.getFakeProfile().getId());
        tickUntil(200, () -> stealer.m_20270_(player) < 3);
        Main.SENT.clear();
        stealer.m_6469_(player.m_269291_().mobAttack(player), 1);
        // After the first hit the player drops to 19, and within 40 ticks a chat line appears
        // under the player's name.
        tickUntil(10, () -> player.m_21223_() == 19);
        tickUntil(40, () -> !chat().isEmpty());
        assertTrue(chat().get(0).startsWith("<Dev> "), chat().toString());
        // Hits two to four bring the warning and the fifth brings the threat. After that the
        // stealer must be removed within 130 ticks, while the player's health stays the same.
        for (int i = 0; i < 3; i++) stealer.m_6469_(player.m_269291_().mobAttack(player), 1);
        tickUntil(60, () -> chat().contains("<Dev> You better not hit me again..."));
        stealer.m_6469_(player.m_269291_().mobAttack(player), 1);
        tickUntil(60, () -> chat().contains("<Dev> That's it... I'm coming for you! RUN!"));
        float health = player.m_21223_();
        tickUntil(130, stealer::m_213877_);
        assertEquals(health, player.m_21223_(), "it stays frozen while it transforms");
        // The replacement is searched for in the old bounding box grown by 1 block; exactly one
        // SStealer must be there, still copying Dev.
        List<SStealerEntity> sstealers = level.m_6443_(SStealerEntity.class, stealer.m_20191_().m_82400_(1), e -> true);
        assertEquals(1, sstealers.size());
        assertEquals("Dev", sstealers.get(0).getCopiedPlayerName());
    }

    @Test
    void hollowMawAttacksOtherMobsAndPlayersAndFadesInAndOut() {
        ServerLevel level = level(2600);
        ServerPlayer player = TestGame.player();
        // The Maw is 5 blocks from the Smiler and 200 blocks west of the player at X + 2600, so
        // the Smiler is the only target near it.
        HollowMawEntity maw = spawn(ModEntities.HOLLOW_MAW.get(), level, 2400, 0);
        SmilerEntity smiler = spawn(ModEntities.SMILER.get(), level, 2405, 0);
        Main.tick(5);
        // The client copy's opacity is halfway after 5 ticks and full after 11, which fits a rise
        // of 0.1 per tick.
        HollowMawEntity seen = (HollowMawEntity) Minecraft.m_91087_().f_91073_.copyOf(maw);
        assertEquals(0.5F, seen.opacity, 1e-6);
        Main.tick(6);
        assertEquals(1, seen.opacity, "the fade-in ends fully opaque");
        tickUntil(200, smiler::m_213877_);
        assertEquals(maw, smiler.m_21188_());
        // The player is then brought 4 blocks from the Maw, which hits it for 20 - 17 = 3.
        player.m_8999_(level, X + 2404, Y, Z, 0, 0);
        tickUntil(200, () -> player.m_21223_() < 20);
        assertEquals(17, player.m_21223_());
        maw.m_6469_(player.m_269291_().mobAttack(player), 1);
        // 25 ticks after a hit the client sees 0.5. After 25 more ticks the Maw is hit again and
        // reads 0.5 once more 25 ticks later.
        Main.tick(25);
        assertEquals(0.5F, seen.opacity, 1e-6);
        Main.tick(25);
        maw.m_6469_(player.m_269291_().mobAttack(player), 1);
        Main.tick(25);
        assertEquals(0.5F, seen.opacity, 1e-6, "a later hit fades it out again");
    }

    @Test
    void sstealerHuntsPlayers() {
        ServerLevel level = level(2800);
        ServerPlayer player = TestGame.player();
        SStealerEntity ss = spawn(ModEntities.SSTEALER.get(), level, 2810, 0);
        tickUntil(200, () -> player.m_21223_() < 20);
        assertEquals(player, ss.m_5448_());
        assertEquals(4, player.m_21223_());
    }

    @Test
    void levelTwoEntitySlidesAlongX() {
        ServerLevel level = level(3200);
        LevelTwoEntity entity = spawn(ModEntities.LEVEL_TWO_ENTITY.get(), level, 3190, 5);
        Main.tick(21);
        // After 21 ticks it has moved about 8 blocks east, give or take half a block, with z
        // unchanged to within 1e-9 and yaw at -90.
        assertEquals(X + 3190 + 8, entity.m_20185_(), 0.5);
        assertEquals(Z + 5, entity.m_20189_(), 1e-9);
        assertEquals(-90, entity.m_146908_());
    }
}
