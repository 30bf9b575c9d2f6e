/*
 * Places each mod block next to the player through the Play helpers, uses it as a player would by
 * clicking with an item or an empty hand, ticks the game, and checks block state, drops, chat
 * lines, sound packets and entities. Each test first moves to its own spot with Play.go, and the
 * AfterEach hook calls Play.back after every test. The loot test rewrites the config loot files
 * and restores their saved contents in a finally block, so later tests still see the defaults.
 */
package fr.mivadex.mbackrooms.block;

import static fr.mivadex.mbackrooms.block.Play.*;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;
import java.util.function.BooleanSupplier;

import fr.mivadex.mbackrooms.TestGame;
import fr.mivadex.mbackrooms.block.custom.*;
import fr.mivadex.mbackrooms.effect.ModEffects;
import fr.mivadex.mbackrooms.entity.custom.VoltFishEntity;
import fr.mivadex.mbackrooms.item.ModItems;
import fr.mivadex.mbackrooms.item.armor.client.hazmat.*;
import fr.mivadex.mbackrooms.item.custom.BatteryItem;
import fr.mivadex.mbackrooms.sound.ModSounds;
import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.*;

/** The mod's blocks placed beside the player and used as the game uses them, ticked with the game (J36 to J47). */
class BlocksTest {
    /**
     * Empty stack passed as an empty hand to clicks.
     */
    private static final ItemStack HAND = ItemStack.f_41583_;

    @AfterEach
    void back() {
        Play.back();
    }

    /**
     * Item stacks of all item entities within one block of pos. This is how the container loot,
     * which lands as item entities, is collected.
     */
    private static List<ItemStack> drops(Level level, BlockPos pos) {
        return level.m_45976_(ItemEntity.class, new AABB(pos).m_82400_(1)).stream().map(ItemEntity::m_32055_).toList();
    }

    /** Opens the container placed dx east of the player twice (loot the first time only) and gives what lies on it. */
    private static List<ItemStack> open(Level level, int dx, net.minecraft.world.level.block.Block block) {
        BlockPos pos = place(level, near(dx, 0), block);
        // The first click returns SUCCESS and drops the loot; the second returns PASS. Together
        // they show a container gives loot only once.
        assertEquals(SUCCESS, click(level, pos, HAND));
        assertEquals(PASS, click(level, pos, HAND));
        return drops(level, pos);
    }

    @Test
    void containersGiveLootOnceFromTheLootFilesTheirTableAndTheirLevel() throws Exception {
        ServerLevel level = Play.go(0);
        Path cardboard = FMLPaths.CONFIGDIR.get().resolve("mbackrooms/mbackrooms_cardboard_loot.json"), crate = cardboard.resolveSibling("mbackrooms_pools_crate_loot.json");
        // Both files are read before any change so the finally block can put them back exactly.
        String[] saved = {Files.readString(cardboard), Files.readString(crate)};
        try {
            // Deleting the crate file checks two things: the built-in default loot is still given,
            // and the file is written back with the same contents.
            Files.delete(crate);
            assertEquals(1, open(level, 17, ModBlocks.POOLS_CRATE.get()).size(), "a loot from the default file");
            assertEquals(saved[1], Files.readString(crate), "written again when missing");
            // A single-entry table, so the box's result is exactly predictable as one apple.
            Files.writeString(cardboard, "[{\"item\":\"minecraft:apple\",\"rarity\":1,\"unique\":true}]");
            Files.writeString(crate, "[{\"item\":\"mbackrooms:juice\",\"rarity\":2}]");
            assertEquals("[1 apple]", open(level, 2, ModBlocks.CARBOARD_BOX.get()).toString());
            ItemStack juice = open(level, 5, ModBlocks.POOLS_CRATE.get()).get(0);
            // The count varies, so only the item and an upper bound of 3 are checked.
            assertTrue(juice.m_150930_(ModItems.JUICE.get()) && juice.m_41613_() <= 3, juice.toString());
            Files.writeString(cardboard, "[{\"item\":\"minecraft:no_such_item\",\"rarity\":1}]");
            // An unknown item id gives a barrier item instead of failing.
            assertEquals("[1 barrier]", open(level, 8, ModBlocks.CARBOARD_BOX.get()).toString(), "the error item");
        } finally {
            Files.writeString(cardboard, saved[0]);
            Files.writeString(crate, saved[1]);
        }
        List<ItemStack> bag = open(level, 11, ModBlocks.DUFFLE_BAG.get());
        assertEquals(1, bag.size());
        assertTrue(List.of(ModItems.ALMOND_WATER.get(), ModItems.WATER_CAN.get(), ModItems.JUICE.get(), ModItems.FOOD_CAN.get(), Items.f_42582_, Items.f_42580_).contains(bag.get(0).m_41720_()));
        // The armor crate gives a yellow hazmat piece in the test spot's level and a scuba piece
        // in the pools level.
        for (Level at : List.of(level, TestGame.server().m_129880_(ModLevelGetter.getLevelPools()))) {
            assertTrue((at == level ? YellowHazmat.class : ScubaHazmat.class).isInstance(open(at, 14, ModBlocks.ARMOR_CRATE.get()).get(0).m_41720_()));
        }
    }

    @Test
    void lockedDoorOpensForACodePaperAndUsesOne() {
        ServerLevel level = Play.go(200);
        BlockPos door = place(level, near(2, 0), ModBlocks.LOCKED_DOOR.get());
        // Clears the sent packets so chat() holds only the reply to this click.
        Main.SENT.clear();
        // A plain item is refused with CONSUME and a chat message.
        assertEquals(CONSUME, click(level, door, new ItemStack(Items.f_42516_)));
        assertTrue(TestGame.chat().get(0).getString().endsWith("I need a code to do that..."));
        ItemStack codes = new ItemStack(ModItems.PAPER_CODE.get(), 2);
        // With a stack of two codes, the door cell becomes air and exactly one code is used.
        assertEquals(SUCCESS, click(level, door, codes));
        assertTrue(level.m_8055_(door).m_60795_());
        assertEquals(1, codes.m_41613_());
    }

    @Test
    void chargerChargesNearbyBatteriesWithVoltFishWavesUntilNobodyIsNear() {
        ServerLevel level = Play.go(300);
        ServerPlayer player = TestGame.player();
        BlockPos charger = place(level, near(2, 0), ModBlocks.CHARGER_BLOCK.get());
        assertEquals(FAIL, click(level, charger, HAND), "no battery");
        ItemStack battery = new ItemStack(ModItems.BATTERY.get());
        // The battery starts at 1800. The test then waits for 2000, where the charge appears in
        // chat and VoltFish appear within 50 blocks of the charger.
        BatteryItem.setCharge(battery, 1800);
        assertEquals(SUCCESS, click(level, charger, battery));
        assertTrue(level.m_8055_(charger).m_61143_(ChargerBlock.ACTIVATED));
        Main.SENT.clear();
        tickUntil(21, () -> BatteryItem.getCharge(battery) == 2000);
        assertTrue(TestGame.chat().stream().anyMatch(c -> c.getString().equals("§aBattery charging: 2000/16000 ⚡")));
        AABB around = new AABB(charger).m_82400_(50);
        assertFalse(level.m_45976_(VoltFishEntity.class, around).isEmpty(), "a wave at 2000");
        // Moves the player 20 blocks along X and down to y -60, away from the charger. The charger
        // must then deactivate and the fish must be gone.
        player.m_8999_(level, player.m_20185_() + 20, -60, player.m_20189_(), 0, 0);
        tickUntil(21, () -> !level.m_8055_(charger).m_61143_(ChargerBlock.ACTIVATED));
        assertTrue(level.m_45976_(VoltFishEntity.class, around).isEmpty());
    }

    @Test
    void upgradingStationStoresAHazmatPieceAndTurnsItReinforcedWithIron() throws Exception {
        ServerLevel level = Play.go(400);
        BlockPos station = place(level, near(2, 0), ModBlocks.UPGRADING_STATION.get());
        // Nine iron: four go into the helmet, which leaves the five checked below.
        ItemStack iron = new ItemStack(Items.f_42416_, 9);
        assertEquals(PASS, click(level, station, iron), "nothing to upgrade");
        ItemStack helmets = new ItemStack(ModItems.HAZMAT_HELMET.get(), 2);
        assertEquals(SUCCESS, click(level, station, helmets));
        // While one helmet is stored, a second is refused with CONSUME.
        assertEquals(CONSUME, click(level, station, helmets), "one piece at a time");
        Inventory inventory = TestGame.player().m_150109_();
        // Fills every empty slot of the 36 main slots, so the stored helmet returned by the
        // off-hand use has nowhere to go and must drop at the player's feet.
        for (int i = 0; i < 36; i++) if (inventory.f_35974_.get(i).m_41619_()) inventory.f_35974_.set(i, new ItemStack(Items.f_42516_));
        assertEquals(SUCCESS, ModBlocks.UPGRADING_STATION.get().m_6227_(level.m_8055_(station), level, station, TestGame.player(), InteractionHand.OFF_HAND, null));
        ItemStack dropped = drops(level, TestGame.player().m_20183_()).get(0);
        assertEquals(ModItems.HAZMAT_HELMET.get(), dropped.m_41720_(), "dropped from a full inventory");
        assertEquals(SUCCESS, click(level, station, dropped));
        assertEquals(1, helmets.m_41613_());
        // Two clicks per round, then a 360 ms sleep. Only one iron is taken per 350 ms, so four
        // rounds take four iron, not eight.
        for (int i = 0; i < 4; i++) {
            click(level, station, iron);
            click(level, station, iron);
            Thread.sleep(360);
        }
        assertEquals(5, iron.m_41613_(), "one iron per 350 ms, 4 for a helmet");
        // An empty-hand click gives the finished reinforced helmet into the main hand.
        assertEquals(SUCCESS, click(level, station, HAND));
        assertEquals(ModItems.REINFORCED_HAZMAT_HELMET.get(), TestGame.player().m_21120_(InteractionHand.MAIN_HAND).m_41720_());
    }

    @Test
    void lockerOpensAndClosesAndWalkwaysAndPipesJoinTheirNeighbours() {
        ServerLevel level = Play.go(500);
        BlockPos locker = place(level, near(2, 0), ModBlocks.LOCKER.get());
        click(level, locker, HAND);
        assertTrue(level.m_8055_(locker).m_61143_(LockerBlock.OPEN));
        click(level, locker, HAND);
        assertFalse(level.m_8055_(locker).m_61143_(LockerBlock.OPEN));
        for (var block : List.of(ModBlocks.WALKWAY.get(), ModBlocks.PIPE.get())) {
            // Using each item on the blocks one below places the pair side by side at x offsets 4
            // and 5. Pipes are checked with WalkwayBlock's EAST and WEST properties too.
            click(level, near(4, -1), new ItemStack(block));
            click(level, near(5, -1), new ItemStack(block));
            BlockPos a = near(4, 0), b = near(5, 0);
            assertTrue(level.m_8055_(a).m_61143_(WalkwayBlock.EAST) && level.m_8055_(b).m_61143_(WalkwayBlock.WEST), block.toString());
            // Removing b must clear a's EAST connection. a is then removed, so the pipe round
            // starts on empty cells.
            level.m_7471_(b, false);
            assertFalse(level.m_8055_(a).m_61143_(WalkwayBlock.EAST), block.toString());
            level.m_7471_(a, false);
        }
    }

    @Test
    void aOneLampOnAWallFacesAwayFromTheClickedWallWhereverThePlayerLooks() {
        ServerLevel level = Play.go(900);
        ServerPlayer player = TestGame.player();
        // Yaw -90 makes the player look east. The clicked face is south, so the expected FACING
        // follows the face and not the look.
        player.m_146922_(-90);
        BlockPos wall = place(level, near(2, 1), Blocks.f_50069_);
        var hit = new BlockHitResult(Vec3.m_82539_(wall), Direction.SOUTH, wall, false);
        var lamp = ModBlocks.ONE_LAMP.get().m_5573_(new BlockPlaceContext(new UseOnContext(player, InteractionHand.MAIN_HAND, hit)));
        assertEquals(Direction.SOUTH, lamp.m_61143_(OneLampBlock.FACING), "looking east at the south face");
    }

    @Test
    void fadeBlocksLetEntitiesThroughAndFade7KillsAPlayerNotInCreative() {
        ServerLevel level = Play.go(600);
        ServerPlayer player = TestGame.player();
        // Two stacked fade3 blocks fill the player's cell and the one above. After 20 ticks,
        // health must still be 20.
        for (int y = 0; y < 2; y++) place(level, near(0, y), ModBlocks.FADE3.get());
        Main.tick(20);
        assertEquals(20, player.m_21223_(), "fade3 neither suffocates nor hurts");
        // With the flag on, the same fade7 cell leaves the player alive; one tick after it is
        // cleared, the player dies.
        player.m_150110_().f_35937_ = true;
        place(level, near(0, 0), ModBlocks.FADE7.get());
        Main.tick();
        assertFalse(player.m_21224_(), "creative");
        player.m_150110_().f_35937_ = false;
        Main.tick();
        assertTrue(player.m_21224_());
    }

    @Test
    void acidifiedWaterFromTheBucketBurnsAPlayerWithoutTheFullScubaSet() {
        ServerLevel level = Play.go(700);
        ServerPlayer player = TestGame.player();
        // Pitch 90 looks straight down, so the bucket empties into the player's own cell and
        // leaves an empty bucket.
        player.m_146926_(90);
        ItemStack bucket = new ItemStack(ModItems.ACIDIFIED_WATER_BUCKET.get());
        player.m_21008_(InteractionHand.MAIN_HAND, bucket);
        var used = bucket.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(Items.f_42446_, used.m_19095_().m_41720_());
        var water = level.m_8055_(player.m_20183_());
        assertInstanceOf(AcidifiedWaterBlock.class, water.m_60734_());
        assertTrue(water.m_60819_().m_76170_());
        Main.tick();
        assertTrue(player.m_21023_(ModEffects.ACIDBURN_EFFECT.get()));
        player.m_21195_(ModEffects.ACIDBURN_EFFECT.get());
        var scuba = List.of(ModItems.SCUBA_HAZMAT_BOOTS, ModItems.SCUBA_HAZMAT_LEGGINGS, ModItems.SCUBA_HAZMAT_CHESTPLATE, ModItems.SCUBA_HAZMAT_HELMET);
        // Slots 36 to 39 are the armor slots, filled from boots up to helmet.
        for (int i = 0; i < 4; i++) player.m_150109_().m_6836_(36 + i, new ItemStack(scuba.get(i).get()));
        // With the full set worn, five ticks must not bring back the burn that was just cleared.
        Main.tick(5);
        assertFalse(player.m_21023_(ModEffects.ACIDBURN_EFFECT.get()));
    }

    @Test
    void zeroLampsBlinkAndGoDarkOnTheClocksCallsTheTvPlaysAndLampsLight() {
        ServerLevel level = Play.go(800);
        ZeroLampBlock lamp = (ZeroLampBlock) ModBlocks.ZERO_LAMP.get();
        BlockPos at = place(level, near(0, 3), lamp);
        BooleanSupplier lit = () -> level.m_8055_(at).m_61143_(ZeroLampBlock.LIT);
        // A lit lamp emits 10. After stopBlinkingAndTurnOff, a turned-off lamp emits 0.
        assertEquals(10, lamp.getLightEmission(level.m_8055_(at), level, at));
        // After blinkng starts for 300, the lamp must go dark, relight, and go dark again, each
        // within its tickUntil bound.
        lamp.startBlinkingForDuration(level, at, 300);
        tickUntil(3, () -> !lit.getAsBoolean());
        tickUntil(8, lit);
        tickUntil(8, () -> !lit.getAsBoolean());
        lamp.stopBlinkingAndTurnOff(level, at);
        Main.tick(10);
        // Ten more ticks after the turn-off must not relight the lamp.
        assertFalse(lit.getAsBoolean(), "off stays off");
        assertEquals(0, lamp.getLightEmission(level.m_8055_(at), level, at));
        lamp.turnOnAndStopBlinking(level, at);
        assertTrue(lit.getAsBoolean());
        assertEquals(15, ModBlocks.THIRTYSEVEN_LAMP.get().m_49966_().m_60791_());
        place(level, near(3, 0), ModBlocks.TV.get());
        Main.SENT.clear();
        // Over 41 ticks, the nearby TV must send exactly two of its sound packets.
        Main.tick(41);
        assertEquals(2, Main.SENT.stream().filter(p -> p instanceof ClientboundSoundPacket s && s.sound() == ModSounds.TV.get()).count());
    }
}
