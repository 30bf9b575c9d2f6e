/*
 * Declares the game's custom blocks as deferred entries in BLOCKS, and for each one queues a
 * BlockItem of the same name in ModItems.ITEMS. Each static field gives registerBlock a registry
 * name and a supplier. The supplier is not run when the field is set up; it runs later, when Forge
 * fires the block registry event on the bus that was passed to register. Field initializers run
 * top to bottom the first time the class is touched, so block and item entries are queued in
 * declaration order. Other code reads a block through its RegistryObject's get(), which only holds
 * a value once that event has run.
 */
package fr.mivadex.mbackrooms.block;

import fr.mivadex.mbackrooms.block.custom.AcidifiedWaterBlock;
import fr.mivadex.mbackrooms.block.custom.ActivatorBlock;
import fr.mivadex.mbackrooms.block.custom.ArmorCrateBlock;
import fr.mivadex.mbackrooms.block.custom.BrokenTerminalBlock;
import fr.mivadex.mbackrooms.block.custom.CardBoardBlock;
import fr.mivadex.mbackrooms.block.custom.ChalkMarkBlock;
import fr.mivadex.mbackrooms.block.custom.ChargerBlock;
import fr.mivadex.mbackrooms.block.custom.ConnectedBlock;
import fr.mivadex.mbackrooms.block.custom.CornerMarkerBlock;
import fr.mivadex.mbackrooms.block.custom.DoublePipeBlock;
import fr.mivadex.mbackrooms.block.custom.DuffleBagBlock;
import fr.mivadex.mbackrooms.block.custom.ElevatorDoorBBlock;
import fr.mivadex.mbackrooms.block.custom.ElevatorDoorBlock;
import fr.mivadex.mbackrooms.block.custom.ElevatorGlassBlock;
import fr.mivadex.mbackrooms.block.custom.ExitSignBlock;
import fr.mivadex.mbackrooms.block.custom.GarageDoorBlock;
import fr.mivadex.mbackrooms.block.custom.HalfBrickBlock;
import fr.mivadex.mbackrooms.block.custom.HoleWallBlock;
import fr.mivadex.mbackrooms.block.custom.KillingTranslucentNoClipBlock;
import fr.mivadex.mbackrooms.block.custom.LockedDoorBlock;
import fr.mivadex.mbackrooms.block.custom.LockedTopDoorBlock;
import fr.mivadex.mbackrooms.block.custom.LockerBlock;
import fr.mivadex.mbackrooms.block.custom.MarkerBlock;
import fr.mivadex.mbackrooms.block.custom.ObservationGlassBlock;
import fr.mivadex.mbackrooms.block.custom.OneLampBlock;
import fr.mivadex.mbackrooms.block.custom.Painting;
import fr.mivadex.mbackrooms.block.custom.PipeBlock;
import fr.mivadex.mbackrooms.block.custom.PoolsCrateBlock;
import fr.mivadex.mbackrooms.block.custom.PortalBlock;
import fr.mivadex.mbackrooms.block.custom.RatNest;
import fr.mivadex.mbackrooms.block.custom.RotatingBlock;
import fr.mivadex.mbackrooms.block.custom.RoverBlock;
import fr.mivadex.mbackrooms.block.custom.TerminalBlock;
import fr.mivadex.mbackrooms.block.custom.ThirtySevenLampBlock;
import fr.mivadex.mbackrooms.block.custom.TranslucentNoClipBlock;
import fr.mivadex.mbackrooms.block.custom.Trophy;
import fr.mivadex.mbackrooms.block.custom.TvBlock;
import fr.mivadex.mbackrooms.block.custom.UpgradingStationBlock;
import fr.mivadex.mbackrooms.block.custom.VentBlock;
import fr.mivadex.mbackrooms.block.custom.WalkwayBlock;
import fr.mivadex.mbackrooms.block.custom.WaterBlockerBlock;
import fr.mivadex.mbackrooms.block.custom.ZeroLampBlock;
import fr.mivadex.mbackrooms.block.custom.teleporters.LevelOneTeleporterBlock;
import fr.mivadex.mbackrooms.block.custom.teleporters.LevelStairsTeleporterBlock;
import fr.mivadex.mbackrooms.block.custom.teleporters.LevelTwoTeleporterBlock;
import fr.mivadex.mbackrooms.block.custom.teleporters.OverworldteleporterBlock;
import fr.mivadex.mbackrooms.fluid.ModFluids;
import fr.mivadex.mbackrooms.item.ModItems;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static members. All state lives in the shared BLOCKS register and in the
 * RegistryObject fields, each assigned once during class initialization.
 */
public class ModBlocks {
    /**
     * Deferred register for the block registry under the mbackrooms namespace; every registerBlock
     * call adds to it. Each name must be unique within it, and Forge rejects a duplicate name with
     * an exception. Names must also be legal resource location paths, because each becomes the
     * path part of the block's id.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "mbackrooms");

    /**
     * The four teleporter entries are built with no-argument constructors, so whatever Properties
     * they use are set inside their own classes, not here. ELEVATOR_FLOOR is backed by
     * LevelStairsTeleporterBlock, so neither its field name nor its registry name reveals its
     * class.
     */
    public static final RegistryObject<Block> LEVEL_TWO_TELEPORTER = registerBlock("level_two_teleporter", () -> new LevelTwoTeleporterBlock());
    public static final RegistryObject<Block> LEVEL_ONE_TELEPORTER = registerBlock("level_one_teleporter", () -> new LevelOneTeleporterBlock());
    public static final RegistryObject<Block> ELEVATOR_FLOOR = registerBlock("elevator_floor", () -> new LevelStairsTeleporterBlock());
    public static final RegistryObject<Block> OVER_WORLD_TELEPORTER = registerBlock("over_world_teleporter", () -> new OverworldteleporterBlock());
    /**
     * Plain Block whose Properties start from m_60926_(Blocks.f_50352_) and then chain
     * m_60913_(-1.0f, 3600000.0f), m_222994_ and m_284180_ with a MapColor constant. The same
     * m_60913_ pair recurs in many entries below. Every field builds its own Properties chain, so
     * editing one entry leaves all the others unchanged.
     */
    public static final RegistryObject<Block> ZERO_CEILING = registerBlock("zero_ceiling",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50352_).m_60913_(-1.0f, 3600000.0f).m_222994_().m_284180_(MapColor.f_283808_)));
    /**
     * ZERO_WALL and ZERO_BOTTOM_WALL further down have identical Properties. They differ only by
     * registry name, and therefore by the assets looked up for each.
     */
    public static final RegistryObject<Block> ZERO_WALL = registerBlock("zero_wall", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50011_).m_60978_(10.0f)));
    /**
     * The field is spelled MATRESS_ but the registry name is mattress_wall. The string, not the
     * field, identifies the block in saved worlds, asset paths and commands, so changing the
     * string would leave already placed blocks without a match.
     */
    public static final RegistryObject<Block> MATRESS_WALL = registerBlock("mattress_wall", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50041_).m_60978_(6.0f)));
    /**
     * Starts from the same base block as MATRESS_WALL, but swaps its m_60978_(6.0f) for the
     * m_60913_(-1.0f, 3600000.0f) pair plus m_222994_.
     */
    public static final RegistryObject<Block> MATRESS_GROUND = registerBlock("mattress_ground", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50041_).m_60913_(-1.0f, 3600000.0f).m_222994_()));
    /**
     * CABINET and CABINET_MID share the RotatingBlock class and an identical Properties chain;
     * only their registry names tell them apart.
     */
    public static final RegistryObject<Block> CABINET = registerBlock("cabinet", () -> new RotatingBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60978_(3.0f).m_222994_().m_60955_()));
    /**
     * First of three ObservationGlassBlock entries; OBSERVATION_GLASS_1 and OBSERVATION_GLASS_2
     * below use the same chain from Blocks.f_50058_ with m_60978_(3.0f).
     */
    public static final RegistryObject<Block> OBSERVATION_GLASS = registerBlock("observation_glass", () -> new ObservationGlassBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60978_(3.0f).m_60955_()));
    public static final RegistryObject<Block> CABINET_MID = registerBlock("cabinet_mid", () -> new RotatingBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60978_(3.0f).m_222994_().m_60955_()));
    public static final RegistryObject<Block> ZERO_BOTTOM_WALL = registerBlock("zero_bottom_wall", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50011_).m_60978_(10.0f)));
    /**
     * Same chain as ZERO_CEILING except for the MapColor constant passed to m_284180_.
     */
    public static final RegistryObject<Block> ZERO_FLOOR = registerBlock("zero_floor",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50352_).m_60913_(-1.0f, 3600000.0f).m_222994_().m_284180_(MapColor.f_283774_)));
    public static final RegistryObject<Block> WALKWAY = registerBlock("walkway", () -> new WalkwayBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50354_).m_60955_().m_222994_()));
    /**
     * The field HOLE_WALL drops the base_ prefix of its registry name base_hole_wall. Java code
     * refers to the block by the field, while assets and commands use the string. BOTTOM_HOLE_WALL
     * below has the same class and Properties.
     */
    public static final RegistryObject<Block> HOLE_WALL = registerBlock("base_hole_wall", () -> new HoleWallBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50352_).m_60955_().m_222994_()));
    public static final RegistryObject<Block> BOTTOM_HOLE_WALL = registerBlock("bottom_hole_wall", () -> new HoleWallBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50352_).m_60955_().m_222994_()));

    /**
     * Uses vanilla DoorBlock directly, which takes a BlockSetType as its second constructor
     * argument after the Properties. Like every entry here, it still gets a plain BlockItem from
     * registerBlock.
     */
    public static final RegistryObject<Block> MBM_DOOR = registerBlock("mbm_door",
            () -> new DoorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_222994_().m_60913_(-1.0f, 3600000.0f),BlockSetType.f_271132_));

    /**
     * MarkerBlock and CornerMarkerBlock each appear twice, once starting from Blocks.f_50098_ and
     * once from Blocks.f_50042_. All four entries pass the same m_60913_(1.0f, 1.0f) values.
     */
    public static final RegistryObject<Block> MARKER = registerBlock("marker", () -> new MarkerBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50098_).m_60955_().m_60913_(1.0f, 1.0f).m_222994_()));
    public static final RegistryObject<Block> PORTAL_MARKER = registerBlock("portal_marker", () -> new MarkerBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50042_).m_60955_().m_60913_(1.0f, 1.0f).m_222994_()));
    public static final RegistryObject<Block> PORTAL_MARKER_CORNER = registerBlock("portal_marker_corner", () -> new CornerMarkerBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50042_).m_60955_().m_60913_(1.0f, 1.0f).m_222994_()));
    public static final RegistryObject<Block> MARKER_CORNER = registerBlock("marker_corner", () -> new CornerMarkerBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50098_).m_60955_().m_60913_(1.0f, 1.0f).m_222994_()));

    /**
     * The function given to m_60953_ ignores its state argument and returns 15 for every state.
     * The predicate given to m_60991_ ignores all three arguments and returns true. Like
     * ZERO_CEILING, it uses the MapColor constant f_283808_.
     */
    public static final RegistryObject<Block> ZERO_LAMP = registerBlock("zero_lamp", () -> new ZeroLampBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60913_(-1.0f, 3600000.0f).m_60953_(state -> 15).m_222994_().m_284180_(MapColor.f_283808_).m_60991_((blockState, blockGetter, blockPos) -> true)));

    /**
     * Same constant-function pattern as ZERO_LAMP, returning 8 for every state.
     */
    public static final RegistryObject<Block> TV = registerBlock("tv", () -> new TvBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60953_(state -> 8).m_60955_()));

    /**
     * ZERO_TROPHY and ONE_TROPHY are the same Trophy class with identical Properties, including
     * the constant 8 given to m_60953_.
     */
    public static final RegistryObject<Block> ZERO_TROPHY = registerBlock("zero_trophy", () -> new Trophy(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60953_(state -> 8).m_60955_().m_60978_(3f)));
    public static final RegistryObject<Block> ONE_TROPHY = registerBlock("one_trophy", () -> new Trophy(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60953_(state -> 8).m_60955_().m_60978_(3f)));

    public static final RegistryObject<Block> ACTIVATOR_BLOCK = registerBlock("activator_block", () -> new ActivatorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_222994_()));

    /**
     * The four entries from here to ARMOR_CRATE each have their own class, built from
     * Blocks.f_50618_ or Blocks.f_50041_ with small m_60978_ values: 0.5f for three of them and
     * 0.6f for ARMOR_CRATE.
     */
    public static final RegistryObject<Block> CARBOARD_BOX = registerBlock("cardboard_box", () -> new CardBoardBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50618_).m_60955_().m_60978_(0.5f).m_222994_()));
    /**
     * Typed as RegistryObject<DuffleBagBlock> rather than RegistryObject<Block>. registerBlock
     * infers T from the supplier, so get() returns DuffleBagBlock without a cast. DOUBLE_PIPE,
     * BROKEN_TERMINAL, TERMINAL, EXIT_SIGN, ACIDIFIED_WATER_BLOCK and the pools slabs and stairs
     * are typed the same way.
     */
    public static final RegistryObject<DuffleBagBlock> DUFFLE_BAG = registerBlock("duffle_bag", () -> new DuffleBagBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50041_).m_60955_().m_60978_(0.5f).m_222994_()));
    public static final RegistryObject<Block> POOLS_CRATE = registerBlock("pools_crate", () -> new PoolsCrateBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50618_).m_60955_().m_60978_(0.5f).m_222994_()));
    public static final RegistryObject<Block> ARMOR_CRATE = registerBlock("armor_crate", () -> new ArmorCrateBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50618_).m_60955_().m_60978_(0.6f).m_222994_()));

    /**
     * Every Painting from here to DOWN_ARROWS shares one Properties chain,
     * m_60926_(Blocks.f_50069_) followed by m_60955_ and m_222994_. They differ only by registry
     * name.
     */
    public static final RegistryObject<Block> GRIBOUILLI = registerBlock("gribouilli", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_222994_()));
    public static final RegistryObject<Block> JUMP = registerBlock("jump", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_222994_()));
    public static final RegistryObject<Block> LEFT_ARROW = registerBlock("left_arrow", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_222994_()));
    public static final RegistryObject<Block> LEFT_ARROWS = registerBlock("left_arrows", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_222994_()));
    public static final RegistryObject<Block> HELP = registerBlock("help", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_222994_()));
    public static final RegistryObject<Block> RIGHT_ARROW = registerBlock("right_arrow", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_222994_()));
    public static final RegistryObject<Block> RIGHT_ARROWS = registerBlock("right_arrows", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_222994_()));
    public static final RegistryObject<Block> HELPS = registerBlock("helps", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_222994_()));
    public static final RegistryObject<Block> RUN = registerBlock("run", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_222994_()));
    public static final RegistryObject<Block> SMILE = registerBlock("smile", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_222994_()));
    public static final RegistryObject<Block> FLOOR_SIXTEEN = registerBlock("floor_sixteen", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_222994_()));
    public static final RegistryObject<Block> NOEUILLE = registerBlock("noeuille", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_222994_()));
    public static final RegistryObject<Block> MRCABLE = registerBlock("mrcable", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_222994_()));
    public static final RegistryObject<Block> DOWN_ARROW = registerBlock("down_arrow", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_222994_()));
    public static final RegistryObject<Block> DOWN_ARROWS = registerBlock("down_arrows", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_222994_()));
    /**
     * The four paper entries replace m_222994_ with m_60978_(0.02f), so they do not share the
     * settings of the paintings above.
     */
    public static final RegistryObject<Block> PAPER_1 = registerBlock("paper_1", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_60978_(0.02f)));
    public static final RegistryObject<Block> PAPER_2 = registerBlock("paper_2", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_60978_(0.02f)));
    public static final RegistryObject<Block> PAPER_3 = registerBlock("paper_3", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_60978_(0.02f)));
    public static final RegistryObject<Block> PAPER_4 = registerBlock("paper_4", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_60978_(0.02f)));

    /**
     * FADE0 through FADE6 are the same TranslucentNoClipBlock with identical Properties. Only
     * FADE7 uses KillingTranslucentNoClipBlock, so the numbered series switches class at its last
     * step.
     */
    public static final RegistryObject<Block> FADE0 = registerBlock("fade0", () -> new TranslucentNoClipBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_222994_().m_60913_(-1.0f, 3600000.0f)));
    public static final RegistryObject<Block> FADE1 = registerBlock("fade1", () -> new TranslucentNoClipBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_222994_().m_60913_(-1.0f, 3600000.0f)));
    public static final RegistryObject<Block> FADE2 = registerBlock("fade2", () -> new TranslucentNoClipBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_222994_().m_60913_(-1.0f, 3600000.0f)));
    public static final RegistryObject<Block> FADE3 = registerBlock("fade3", () -> new TranslucentNoClipBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_222994_().m_60913_(-1.0f, 3600000.0f)));
    public static final RegistryObject<Block> FADE4 = registerBlock("fade4", () -> new TranslucentNoClipBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_222994_().m_60913_(-1.0f, 3600000.0f)));
    public static final RegistryObject<Block> FADE5 = registerBlock("fade5", () -> new TranslucentNoClipBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_222994_().m_60913_(-1.0f, 3600000.0f)));
    public static final RegistryObject<Block> FADE6 = registerBlock("fade6", () -> new TranslucentNoClipBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_222994_().m_60913_(-1.0f, 3600000.0f)));
    public static final RegistryObject<Block> FADE7 = registerBlock("fade7", () -> new KillingTranslucentNoClipBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_222994_().m_60913_(-1.0f, 3600000.0f)));
    /**
     * Starts from Blocks.f_50705_, the same base as the cabinets, with m_60978_(5.0f).
     */
    public static final RegistryObject<Block> RAT_NEST = registerBlock("rat_nest", () -> new RatNest(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_60978_(5.0f)));

    /**
     * Adds m_60910_ to its chain, a call that only PORTAL also makes among the entries in this
     * class. Its m_60978_(0.01f) is the smallest such value here.
     */
    public static final RegistryObject<Block> CHALK_MARK_BLOCK = registerBlock("chalk_mark_block", () -> new ChalkMarkBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_60978_(0.01f).m_60910_().m_222994_()));
    public static final RegistryObject<Block> LOCKER = registerBlock("locker", () -> new LockerBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60955_().m_60978_(5.0f)));

    /**
     * The constant function given to m_60953_ returns 2 for every state. m_60978_(20.0f) matches
     * CHARGER_BLOCK and ONE_WALL.
     */
    public static final RegistryObject<Block> ROVER = registerBlock("rover", () -> new RoverBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60955_().m_60953_(state -> 2).m_60978_(20.0f)));

    public static final RegistryObject<Block> CHARGER_BLOCK = registerBlock("charger_block", () -> new ChargerBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60955_().m_60978_(20.0f).m_60955_().m_222994_()));
    /**
     * PORTAL_FRAME and PORTAL_FRAME_2 reuse RotatingBlock, the class behind the cabinets and the
     * one_marked floor variants, with identical Properties.
     */
    public static final RegistryObject<Block> PORTAL_FRAME = registerBlock("portal_frame", () -> new RotatingBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_222994_().m_60955_()));
    public static final RegistryObject<Block> PORTAL_FRAME_2 = registerBlock("portal_frame_2", () -> new RotatingBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_222994_().m_60955_()));
    /**
     * Besides m_60910_, its constant function returns 13 for every state, the same value EXIT_SIGN
     * uses.
     */
    public static final RegistryObject<Block> PORTAL = registerBlock("portal", () -> new PortalBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60910_().m_222994_().m_60953_(state -> 13)));

    public static final RegistryObject<Block> OBSERVATION_GLASS_1 = registerBlock("observation_glass_1", () -> new ObservationGlassBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60978_(3.0f).m_60955_()));
    public static final RegistryObject<Block> OBSERVATION_GLASS_2 = registerBlock("observation_glass_2", () -> new ObservationGlassBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60978_(3.0f).m_60955_()));

    /**
     * The digit paintings are registered under the bare names 0 to 9. Digits are legal resource
     * location paths, so their block ids run from mbackrooms:0 to mbackrooms:9, while the field
     * names spell the numbers out. They use m_60978_(5.0f) instead of the m_222994_ chain of the
     * earlier paintings.
     */
    public static final RegistryObject<Block> ZERO = registerBlock("0", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_60978_(5.0f)));
    public static final RegistryObject<Block> ONE = registerBlock("1", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_60978_(5.0f)));
    public static final RegistryObject<Block> TWO = registerBlock("2", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_60978_(5.0f)));
    public static final RegistryObject<Block> THREE = registerBlock("3", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_60978_(5.0f)));
    public static final RegistryObject<Block> FOUR = registerBlock("4", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_60978_(5.0f)));
    public static final RegistryObject<Block> FIVE = registerBlock("5", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_60978_(5.0f)));
    public static final RegistryObject<Block> SIX = registerBlock("6", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_60978_(5.0f)));
    public static final RegistryObject<Block> SEVEN = registerBlock("7", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_60978_(5.0f)));
    public static final RegistryObject<Block> EIGHT = registerBlock("8", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_60978_(5.0f)));
    public static final RegistryObject<Block> NINE = registerBlock("9", () -> new Painting(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_60978_(5.0f)));

    /**
     * OneLampBlock, like the teleporters and ThirtySevenLampBlock, is built with no arguments, so
     * its Properties are set inside its own class.
     */
    public static final RegistryObject<Block> ONE_LAMP = registerBlock("one_lamp", () -> new OneLampBlock());
    /**
     * ONE_WALL, ONE_YELLOW_WALL and ONE_MARKED all start from Blocks.f_50069_, with m_60978_
     * values of 20, 18 and 21. Only ONE_MARKED uses a custom class, ConnectedBlock.
     */
    public static final RegistryObject<Block> ONE_WALL = registerBlock("one_wall", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60978_(20.0f)));
    public static final RegistryObject<Block> ONE_YELLOW_WALL = registerBlock("one_yellow_wall", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60978_(18.0f)));
    public static final RegistryObject<Block> ONE_MARKED = registerBlock("one_marked", () -> new ConnectedBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60978_(21f)));
    public static final RegistryObject<Block> ONE_FLOOR = registerBlock("one_floor",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60913_(-1.0f, 3600000.0f).m_222994_().m_284180_(MapColor.f_283808_)));
    /**
     * ONE_GARAGE_DOOR and ONE_GARAGE_DOOR_GLASS are the same GarageDoorBlock with identical
     * Properties.
     */
    public static final RegistryObject<Block> ONE_GARAGE_DOOR = registerBlock("one_garage_door", () -> new GarageDoorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_60978_(10.0f)));
    public static final RegistryObject<Block> ONE_GARAGE_DOOR_GLASS = registerBlock("one_garage_door_glass", () -> new GarageDoorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_().m_60978_(10.0f)));
    /**
     * The four one_marked_floor variants are all RotatingBlock with an identical chain; only their
     * registry names, and so their assets, differ.
     */
    public static final RegistryObject<Block> ONE_MARKED_FLOOR_CROSS = registerBlock("one_marked_floor_cross", () -> new RotatingBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60913_(-1.0f, 3600000.0f).m_222994_()));
    public static final RegistryObject<Block> ONE_MARKED_FLOOR_TURN = registerBlock("one_marked_floor_turn", () -> new RotatingBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60913_(-1.0f, 3600000.0f).m_222994_()));
    public static final RegistryObject<Block> ONE_MARKED_FLOOR_T = registerBlock("one_marked_floor_t", () -> new RotatingBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60913_(-1.0f, 3600000.0f).m_222994_()));
    public static final RegistryObject<Block> ONE_MARKED_FLOOR = registerBlock("one_marked_floor", () -> new RotatingBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60913_(-1.0f, 3600000.0f).m_222994_()));

    public static final RegistryObject<Block> VENTILATION = registerBlock("ventilation", () -> new VentBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60955_().m_222994_()));
    /**
     * DOUBLE_PIPE and LIL_PIPES are both DoublePipeBlock with identical Properties; both are typed
     * by that class, so get() needs no cast.
     */
    public static final RegistryObject<DoublePipeBlock> DOUBLE_PIPE = registerBlock("double_pipe", () -> new DoublePipeBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60955_().m_222994_()));
    public static final RegistryObject<DoublePipeBlock> LIL_PIPES = registerBlock("lil_pipes", () -> new DoublePipeBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60955_().m_222994_()));
    public static final RegistryObject<BrokenTerminalBlock> BROKEN_TERMINAL = registerBlock("broken_terminal", () -> new BrokenTerminalBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60978_(3.0f).m_60955_()));

    /**
     * ELEVATOR_BOTTOM_WALL and ELEVATOR_WALL are identical plain Blocks, starting from
     * Blocks.f_50705_ and passing SoundType.f_56736_ to m_60918_.
     */
    public static final RegistryObject<Block> ELEVATOR_BOTTOM_WALL = registerBlock("elevator_bottom_wall", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60913_(-1.0f, 3600000.0f).m_222994_().m_60918_(SoundType.f_56736_)));
    public static final RegistryObject<Block> ELEVATOR_WALL = registerBlock("elevator_wall", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60913_(-1.0f, 3600000.0f).m_222994_().m_60918_(SoundType.f_56736_)));
    /**
     * This entry, ELEVATOR_DOOR_B, ELEVATOR_GLASS, LOCKED_DOOR and LOCKED_TOP_DOOR all use one
     * identical Properties chain, with SoundType.f_56743_ and a constant 2 for m_60953_; only
     * their classes and names differ.
     */
    public static final RegistryObject<Block> ELEVATOR_DOOR = registerBlock("elevator_door", () -> new ElevatorDoorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60913_(-1.0f, 3600000.0f).m_222994_().m_60918_(SoundType.f_56743_).m_60953_(state -> 2).m_60955_()));
    public static final RegistryObject<Block> ELEVATOR_DOOR_B = registerBlock("elevator_door_b", () -> new ElevatorDoorBBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60913_(-1.0f, 3600000.0f).m_222994_().m_60918_(SoundType.f_56743_).m_60953_(state -> 2).m_60955_()));
    public static final RegistryObject<Block> ELEVATOR_GLASS = registerBlock("elevator_glass", () -> new ElevatorGlassBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60913_(-1.0f, 3600000.0f).m_222994_().m_60918_(SoundType.f_56743_).m_60953_(state -> 2).m_60955_()));

    public static final RegistryObject<Block> LOCKED_DOOR = registerBlock("locked_door", () -> new LockedDoorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60913_(-1.0f, 3600000.0f).m_222994_().m_60918_(SoundType.f_56743_).m_60953_(state -> 2).m_60955_()));
    public static final RegistryObject<Block> LOCKED_TOP_DOOR = registerBlock("locked_top_door", () -> new LockedTopDoorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60913_(-1.0f, 3600000.0f).m_222994_().m_60918_(SoundType.f_56743_).m_60953_(state -> 2).m_60955_()));

    /**
     * Base block for ONE_TILES_STAIRS, whose supplier reads this field. It is declared before the
     * stairs, so its entry is queued first.
     */
    public static final RegistryObject<Block> ONE_TILES = registerBlock("one_tiles", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60913_(-1.0f, 3600000.0f).m_222994_().m_60918_(SoundType.f_56742_)));
    /**
     * The stair takes a Supplier of the base BlockState rather than the state itself. Calling
     * ONE_TILES.get() directly here would run during field initialization, before the registry
     * event fills the RegistryObject, and fail. Its own Properties start from Blocks.f_50075_, not
     * from the tiles' base, so the two share only the sound type, the m_60913_ pair and m_222994_.
     */
    public static final RegistryObject<Block> ONE_TILES_STAIRS = registerBlock("one_tiles_stairs", () -> new StairBlock(() -> ONE_TILES.get().m_49966_(), BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60918_(SoundType.f_56742_).m_60913_(-1.0f, 3600000.0f).m_222994_().m_60955_()));
    /**
     * Slab counterpart of ONE_TILES, using the same Properties chain as the stairs; SlabBlock
     * takes no base state.
     */
    public static final RegistryObject<Block> ONE_TILES_SLAB = registerBlock("one_tiles_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60918_(SoundType.f_56742_).m_60913_(-1.0f, 3600000.0f).m_222994_().m_60955_()));

    /**
     * UPGRADING_STATION and TERMINAL below share the Blocks.f_50075_ base, SoundType.f_56742_ and
     * the constant 2, but differ in m_60978_: 2.0f here and 5.0f for TERMINAL.
     */
    public static final RegistryObject<Block> UPGRADING_STATION = registerBlock("upgrading_station", () -> new UpgradingStationBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60918_(SoundType.f_56742_).m_60978_(2.0f).m_60953_(state -> 2).m_60955_()));

    public static final RegistryObject<TerminalBlock> TERMINAL = registerBlock("terminal", () -> new TerminalBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60918_(SoundType.f_56742_).m_60978_(5.0f).m_60953_(state -> 2).m_60955_()));

    /**
     * Starts from Blocks.f_50058_, the glass entries' base, with SoundType.f_56744_ and a constant
     * 13 for every state.
     */
    public static final RegistryObject<ExitSignBlock> EXIT_SIGN = registerBlock("exit_sign", () -> new ExitSignBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60918_(SoundType.f_56744_).m_60978_(1.0f).m_60953_(state -> 13).m_60955_()));

    /**
     * Base for POOLS_FLOOR_SLAB and POOLS_FLOOR_STAIRS. Both repeat its chain from Blocks.f_50333_
     * and add m_60955_.
     */
    public static final RegistryObject<Block> POOLS_FLOOR = registerBlock("pools_floor",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50333_).m_60913_(-1.0f, 3600000.0f).m_222994_().m_284180_(MapColor.f_283808_)));
    public static final RegistryObject<SlabBlock> POOLS_FLOOR_SLAB = registerBlock("pools_floor_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50333_).m_60913_(-1.0f, 3600000.0f).m_222994_().m_284180_(MapColor.f_283808_).m_60955_()));
    /**
     * Same deferred-state pattern as ONE_TILES_STAIRS; POOLS_FLOOR is declared above, so its entry
     * is queued before this one.
     */
    public static final RegistryObject<StairBlock> POOLS_FLOOR_STAIRS = registerBlock("pools_floor_stairs",
            () -> new StairBlock(() -> POOLS_FLOOR.get().m_49966_(),BlockBehaviour.Properties.m_60926_(Blocks.f_50333_).m_60913_(-1.0f, 3600000.0f).m_222994_().m_284180_(MapColor.f_283808_).m_60955_()));

    /**
     * Liquid block tied to ModFluids.SOURCE_ACIDIFIED_WATER, with Properties starting from
     * Blocks.f_49990_. Because it goes through registerBlock like every other entry, it also gets
     * a BlockItem named acidified_water.
     */
    public static final RegistryObject<LiquidBlock> ACIDIFIED_WATER_BLOCK = registerBlock("acidified_water", () -> new AcidifiedWaterBlock(ModFluids.SOURCE_ACIDIFIED_WATER, BlockBehaviour.Properties.m_60926_(Blocks.f_49990_).m_222994_()));

    public static final RegistryObject<Block> THIRTYSEVEN_LAMP = registerBlock("thirtyseven_lamp", () -> new ThirtySevenLampBlock());

    /**
     * Uses the same chain as ZERO_CEILING, including its MapColor constant, but with the
     * WaterBlockerBlock class.
     */
    public static final RegistryObject<Block> WATER_BLOCKER = registerBlock("water_blocker",
            () -> new WaterBlockerBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50352_).m_60913_(-1.0f, 3600000.0f).m_222994_().m_284180_(MapColor.f_283808_)));

    /**
     * The pools wall family mirrors the pools floor one. Slab and stairs repeat the wall's
     * m_60978_(10.0f) chain and add m_60955_, and the stairs read POOLS_WALL's state through a
     * supplier.
     */
    public static final RegistryObject<Block> POOLS_WALL = registerBlock("pools_wall", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50333_).m_60978_(10.0f)));
    public static final RegistryObject<SlabBlock> POOLS_WALL_SLAB = registerBlock("pools_wall_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50333_).m_60978_(10.0f).m_60955_()));
    public static final RegistryObject<StairBlock> POOLS_WALL_STAIRS = registerBlock("pools_wall_stairs", () -> new StairBlock(() -> POOLS_WALL.get().m_49966_(),BlockBehaviour.Properties.m_60926_(Blocks.f_50333_).m_60978_(10.0f).m_60955_()));

    /**
     * Field name and registry name differ here: PIPE_DREAM_HALF_BRICK is registered as
     * half_brick_wall. Its base, Blocks.f_50076_, matches PIPE_DREAM_BRICK.
     */
    public static final RegistryObject<Block> PIPE_DREAM_HALF_BRICK = registerBlock("half_brick_wall", () -> new HalfBrickBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50076_).m_60913_(-1.0f, 3600000.0f).m_222994_().m_60955_()));
    /**
     * Plain Block whose constant function returns 10 for every state; it needs no custom class.
     */
    public static final RegistryObject<Block> PIPE_DREAM_LAMP = registerBlock("pipe_dream_lamp",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60913_(-1.0f, 3600000.0f).m_222994_().m_60953_(state -> 10)));
    public static final RegistryObject<Block> PIPE = registerBlock("pipe", () -> new PipeBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60913_(-1.0f, 3600000.0f).m_222994_()));
    /**
     * Five plain material blocks, each starting from a different vanilla base: f_50334_, f_50076_,
     * f_50122_, f_50175_ and f_50069_. The slab and stair sets below use the same base for each
     * material.
     */
    public static final RegistryObject<Block> PIPE_DREAM_ANDESITE = registerBlock("pipe_dream_andesite", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50334_).m_60913_(-1.0f, 3600000.0f).m_222994_()));
    public static final RegistryObject<Block> PIPE_DREAM_BRICK = registerBlock("pipe_dream_brick", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50076_).m_60913_(-1.0f, 3600000.0f).m_222994_()));
    public static final RegistryObject<Block> PIPE_DREAM_GRANITE = registerBlock("pipe_dream_granite", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50122_).m_60913_(-1.0f, 3600000.0f).m_222994_()));
    public static final RegistryObject<Block> PIPE_DREAM_POLISHED_GRANITE = registerBlock("pipe_dream_polished_granite", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50175_).m_60913_(-1.0f, 3600000.0f).m_222994_()));
    public static final RegistryObject<Block> PIPE_DREAM_STONE = registerBlock("pipe_dream_stone", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60913_(-1.0f, 3600000.0f).m_222994_()));

    /**
     * Unlike the other slabs in this class, these five leave out m_60955_; their matching stairs
     * below keep it.
     */
    public static final RegistryObject<Block> PIPE_DREAM_ANDESITE_SLAB = registerBlock("pipe_dream_andesite_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50334_).m_60913_(-1.0f, 3600000.0f).m_222994_()));
    public static final RegistryObject<Block> PIPE_DREAM_BRICK_SLAB = registerBlock("pipe_dream_brick_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50076_).m_60913_(-1.0f, 3600000.0f).m_222994_()));
    public static final RegistryObject<Block> PIPE_DREAM_GRANITE_SLAB = registerBlock("pipe_dream_granite_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50122_).m_60913_(-1.0f, 3600000.0f).m_222994_()));
    public static final RegistryObject<Block> PIPE_DREAM_POLISHED_GRANITE_SLAB = registerBlock("pipe_dream_polished_granite_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50175_).m_60913_(-1.0f, 3600000.0f).m_222994_()));
    public static final RegistryObject<Block> PIPE_DREAM_STONE_SLAB = registerBlock("pipe_dream_stone_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60913_(-1.0f, 3600000.0f).m_222994_()));

    /**
     * Each stair supplier points at the base field of its own material, declared above. A new
     * material needs its base entry declared before its stairs, following this same pattern.
     */
    public static final RegistryObject<Block> PIPE_DREAM_ANDESITE_STAIRS = registerBlock("pipe_dream_andesite_stairs", () -> new StairBlock(() -> PIPE_DREAM_ANDESITE.get().m_49966_(),BlockBehaviour.Properties.m_60926_(Blocks.f_50334_).m_60913_(-1.0f, 3600000.0f).m_222994_().m_60955_()));
    public static final RegistryObject<Block> PIPE_DREAM_BRICK_STAIRS = registerBlock("pipe_dream_brick_stairs", () -> new StairBlock(() -> PIPE_DREAM_BRICK.get().m_49966_(),BlockBehaviour.Properties.m_60926_(Blocks.f_50076_).m_60913_(-1.0f, 3600000.0f).m_222994_().m_60955_()));
    public static final RegistryObject<Block> PIPE_DREAM_GRANITE_STAIRS = registerBlock("pipe_dream_granite_stairs", () -> new StairBlock(() -> PIPE_DREAM_GRANITE.get().m_49966_(),BlockBehaviour.Properties.m_60926_(Blocks.f_50122_).m_60913_(-1.0f, 3600000.0f).m_222994_().m_60955_()));
    public static final RegistryObject<Block> PIPE_DREAM_POLISHED_GRANITE_STAIRS = registerBlock("pipe_dream_polished_granite_stairs", () -> new StairBlock(() -> PIPE_DREAM_POLISHED_GRANITE.get().m_49966_(),BlockBehaviour.Properties.m_60926_(Blocks.f_50175_).m_60913_(-1.0f, 3600000.0f).m_222994_().m_60955_()));
    public static final RegistryObject<Block> PIPE_DREAM_STONE_STAIRS = registerBlock("pipe_dream_stone_stairs", () -> new StairBlock(() -> PIPE_DREAM_STONE.get().m_49966_(),BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60913_(-1.0f, 3600000.0f).m_222994_().m_60955_()));



    /**
     * Queues the block under name, then queues a BlockItem of the same name through
     * registerBlockItem, and returns the block's RegistryObject. The block must be queued first,
     * because the item's supplier captures toReturn. Nothing is built here: both suppliers run
     * later during registration, so an exception in a block constructor surfaces then, not at this
     * call. Example: registerBlock("tv", ...) gives mbackrooms:tv in BLOCKS and a tv entry in
     * ModItems.ITEMS.
     */
    public static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    /**
     * Wraps the block in a BlockItem with default Item.Properties. block.get() sits inside the
     * lambda, so it is evaluated only when the item registry is filled, which Forge does after
     * blocks. registerBlock drops the returned RegistryObject<Item>, so this class keeps no field
     * for the items.
     */
    public static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block) {
        return ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * Attaches BLOCKS to the given bus, which for a deferred register is the mod event bus, so its
     * suppliers run when the block registry event fires. Calling this static method also runs
     * class initialization if it has not happened yet, which queues every entry above.
     * ModItems.ITEMS, which receives the block items, is not attached here and needs its own
     * registration on the same bus.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }

}
