/*
 * Defines one creative mode tab holding the mod's building blocks, through a deferred register
 * tied to the mbackrooms namespace. The tab's icon, title and contents are given as lambdas, so
 * the ModBlocks entries they read are resolved only when the game builds the tab, after the blocks
 * are registered. Blocks appear in the order they are written below, which is the order players
 * see. The code comments group them by level and theme, but the tab itself shows one grid with no
 * headings. A block added to ModBlocks is not listed here until a line for it is added below.
 */
package fr.mivadex.mbackrooms.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeBlockModTabs {
    /**
     * Entries registered here get ids in the mbackrooms namespace, which gives the tab the id
     * named on the field below.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_BLOCK_TABS =
            DeferredRegister.create(Registries.f_279569_, "mbackrooms");

    /**
     * Registered as mbackrooms:mbackrooms_block_tab with title key creativetab.mbackrooms_block_tab.
     * The paintings and papers have their own tab, and the chalk mark, the liquid and the
     * teleporters are placed by the game, so they are not listed here. Each block may be added
     * only once.
     */
    public static final RegistryObject<CreativeModeTab> MBACKROOMS_BLOCK_TAB = CREATIVE_MODE_BLOCK_TABS.register("mbackrooms_block_tab",
            () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(ModBlocks.ZERO_WALL.get()))
                    .m_257941_(Component.m_237115_("creativetab.mbackrooms_block_tab"))
                    .m_257501_((pParameters, pOutput) -> {
                        // Level 0
                        pOutput.m_246326_(ModBlocks.ZERO_WALL.get());
                        // The entry just above, ZERO_WALL, is also the tab icon, so the icon and
                        // the first slot show the same block.
                        pOutput.m_246326_(ModBlocks.ZERO_BOTTOM_WALL.get());
                        pOutput.m_246326_(ModBlocks.ZERO_FLOOR.get());
                        pOutput.m_246326_(ModBlocks.ZERO_CEILING.get());
                        pOutput.m_246326_(ModBlocks.ZERO_LAMP.get());
                        pOutput.m_246326_(ModBlocks.MATRESS_WALL.get());
                        pOutput.m_246326_(ModBlocks.MATRESS_GROUND.get());
                        pOutput.m_246326_(ModBlocks.HOLE_WALL.get());
                        pOutput.m_246326_(ModBlocks.BOTTOM_HOLE_WALL.get());
                        // Trophy is a plain Block. ZERO_TROPHY ends the level 0 group, while
                        // ONE_TROPHY sits among the level 1 blocks further down.
                        pOutput.m_246326_(ModBlocks.ZERO_TROPHY.get());

                        // Level 1
                        pOutput.m_246326_(ModBlocks.ONE_WALL.get());
                        pOutput.m_246326_(ModBlocks.ONE_YELLOW_WALL.get());
                        pOutput.m_246326_(ModBlocks.ONE_MARKED.get());
                        pOutput.m_246326_(ModBlocks.ONE_FLOOR.get());
                        // The marked floor comes in four shapes, plain, cross, turn and T, which
                        // are listed together so they fill adjacent slots.
                        pOutput.m_246326_(ModBlocks.ONE_MARKED_FLOOR.get());
                        pOutput.m_246326_(ModBlocks.ONE_MARKED_FLOOR_CROSS.get());
                        pOutput.m_246326_(ModBlocks.ONE_MARKED_FLOOR_TURN.get());
                        pOutput.m_246326_(ModBlocks.ONE_MARKED_FLOOR_T.get());
                        pOutput.m_246326_(ModBlocks.ONE_TILES.get());
                        // Here the stairs come before the slab, while the pools and Pipe Dreams
                        // sets below list the slab first.
                        pOutput.m_246326_(ModBlocks.ONE_TILES_STAIRS.get());
                        pOutput.m_246326_(ModBlocks.ONE_TILES_SLAB.get());
                        pOutput.m_246326_(ModBlocks.ONE_LAMP.get());
                        pOutput.m_246326_(ModBlocks.ONE_GARAGE_DOOR.get());
                        pOutput.m_246326_(ModBlocks.ONE_GARAGE_DOOR_GLASS.get());
                        pOutput.m_246326_(ModBlocks.ONE_TROPHY.get());
                        // From VENTILATION to THIRTYSEVEN_LAMP the names carry no level prefix.
                        // They count as level 1 only through the heading comment above.
                        pOutput.m_246326_(ModBlocks.VENTILATION.get());
                        pOutput.m_246326_(ModBlocks.WALKWAY.get());
                        pOutput.m_246326_(ModBlocks.DOUBLE_PIPE.get());
                        pOutput.m_246326_(ModBlocks.LIL_PIPES.get());
                        pOutput.m_246326_(ModBlocks.EXIT_SIGN.get());
                        pOutput.m_246326_(ModBlocks.THIRTYSEVEN_LAMP.get());
                        // Parking numbers, 0 to 9
                        pOutput.m_246326_(ModBlocks.ZERO.get());
                        // The digits follow the ZERO entry above in numeric order, ten blocks in
                        // all, so the slots read 0 to 9.
                        pOutput.m_246326_(ModBlocks.ONE.get());
                        pOutput.m_246326_(ModBlocks.TWO.get());
                        pOutput.m_246326_(ModBlocks.THREE.get());
                        pOutput.m_246326_(ModBlocks.FOUR.get());
                        pOutput.m_246326_(ModBlocks.FIVE.get());
                        pOutput.m_246326_(ModBlocks.SIX.get());
                        pOutput.m_246326_(ModBlocks.SEVEN.get());
                        pOutput.m_246326_(ModBlocks.EIGHT.get());
                        pOutput.m_246326_(ModBlocks.NINE.get());

                        // Labs and elevator
                        pOutput.m_246326_(ModBlocks.CABINET.get());
                        pOutput.m_246326_(ModBlocks.CABINET_MID.get());
                        pOutput.m_246326_(ModBlocks.OBSERVATION_GLASS.get());
                        pOutput.m_246326_(ModBlocks.OBSERVATION_GLASS_1.get());
                        pOutput.m_246326_(ModBlocks.OBSERVATION_GLASS_2.get());
                        pOutput.m_246326_(ModBlocks.MBM_DOOR.get());
                        pOutput.m_246326_(ModBlocks.LOCKED_DOOR.get());
                        pOutput.m_246326_(ModBlocks.LOCKED_TOP_DOOR.get());
                        pOutput.m_246326_(ModBlocks.ELEVATOR_WALL.get());
                        pOutput.m_246326_(ModBlocks.ELEVATOR_BOTTOM_WALL.get());
                        pOutput.m_246326_(ModBlocks.ELEVATOR_DOOR.get());
                        pOutput.m_246326_(ModBlocks.ELEVATOR_DOOR_B.get());
                        pOutput.m_246326_(ModBlocks.ELEVATOR_GLASS.get());
                        // The portal frames, the portal and the four marker blocks can be taken
                        // from this tab by hand, unlike the teleporters that the field comment
                        // leaves out.
                        pOutput.m_246326_(ModBlocks.PORTAL_FRAME.get());
                        pOutput.m_246326_(ModBlocks.PORTAL_FRAME_2.get());
                        pOutput.m_246326_(ModBlocks.PORTAL.get());
                        pOutput.m_246326_(ModBlocks.MARKER.get());
                        pOutput.m_246326_(ModBlocks.MARKER_CORNER.get());
                        pOutput.m_246326_(ModBlocks.PORTAL_MARKER.get());
                        pOutput.m_246326_(ModBlocks.PORTAL_MARKER_CORNER.get());
                        pOutput.m_246326_(ModBlocks.ACTIVATOR_BLOCK.get());

                        // Machines and containers
                        pOutput.m_246326_(ModBlocks.TERMINAL.get());
                        // BROKEN_TERMINAL is listed beside TERMINAL, but only TERMINAL has a block
                        // entity type in ModBlockEntities.
                        pOutput.m_246326_(ModBlocks.BROKEN_TERMINAL.get());
                        // UPGRADING_STATION is one of the three blocks that have a block entity
                        // type in ModBlockEntities.
                        pOutput.m_246326_(ModBlocks.UPGRADING_STATION.get());
                        pOutput.m_246326_(ModBlocks.CHARGER_BLOCK.get());
                        pOutput.m_246326_(ModBlocks.ROVER.get());
                        pOutput.m_246326_(ModBlocks.TV.get());
                        pOutput.m_246326_(ModBlocks.LOCKER.get());
                        pOutput.m_246326_(ModBlocks.CARBOARD_BOX.get());
                        pOutput.m_246326_(ModBlocks.DUFFLE_BAG.get());
                        pOutput.m_246326_(ModBlocks.POOLS_CRATE.get());
                        pOutput.m_246326_(ModBlocks.ARMOR_CRATE.get());
                        pOutput.m_246326_(ModBlocks.RAT_NEST.get());

                        // Fade blocks
                        pOutput.m_246326_(ModBlocks.FADE0.get());
                        // The fade steps are listed in number order, FADE0 to FADE7, eight
                        // entries.
                        pOutput.m_246326_(ModBlocks.FADE1.get());
                        pOutput.m_246326_(ModBlocks.FADE2.get());
                        pOutput.m_246326_(ModBlocks.FADE3.get());
                        pOutput.m_246326_(ModBlocks.FADE4.get());
                        pOutput.m_246326_(ModBlocks.FADE5.get());
                        pOutput.m_246326_(ModBlocks.FADE6.get());
                        pOutput.m_246326_(ModBlocks.FADE7.get());

                        // Pools and Pipe Dreams
                        pOutput.m_246326_(ModBlocks.POOLS_FLOOR.get());
                        pOutput.m_246326_(ModBlocks.POOLS_FLOOR_SLAB.get());
                        pOutput.m_246326_(ModBlocks.POOLS_FLOOR_STAIRS.get());
                        pOutput.m_246326_(ModBlocks.POOLS_WALL.get());
                        pOutput.m_246326_(ModBlocks.POOLS_WALL_SLAB.get());
                        pOutput.m_246326_(ModBlocks.POOLS_WALL_STAIRS.get());
                        // WATER_BLOCKER, the third block with a block entity type, is listed with
                        // the pools blocks.
                        pOutput.m_246326_(ModBlocks.WATER_BLOCKER.get());
                        // The Pipe Dreams materials follow. Stone, brick, andesite, granite and
                        // polished granite each list the base block, then the slab, then the
                        // stairs.
                        pOutput.m_246326_(ModBlocks.PIPE.get());
                        pOutput.m_246326_(ModBlocks.PIPE_DREAM_LAMP.get());
                        pOutput.m_246326_(ModBlocks.PIPE_DREAM_HALF_BRICK.get());
                        pOutput.m_246326_(ModBlocks.PIPE_DREAM_STONE.get());
                        pOutput.m_246326_(ModBlocks.PIPE_DREAM_STONE_SLAB.get());
                        pOutput.m_246326_(ModBlocks.PIPE_DREAM_STONE_STAIRS.get());
                        pOutput.m_246326_(ModBlocks.PIPE_DREAM_BRICK.get());
                        pOutput.m_246326_(ModBlocks.PIPE_DREAM_BRICK_SLAB.get());
                        pOutput.m_246326_(ModBlocks.PIPE_DREAM_BRICK_STAIRS.get());
                        pOutput.m_246326_(ModBlocks.PIPE_DREAM_ANDESITE.get());
                        pOutput.m_246326_(ModBlocks.PIPE_DREAM_ANDESITE_SLAB.get());
                        pOutput.m_246326_(ModBlocks.PIPE_DREAM_ANDESITE_STAIRS.get());
                        pOutput.m_246326_(ModBlocks.PIPE_DREAM_GRANITE.get());
                        pOutput.m_246326_(ModBlocks.PIPE_DREAM_GRANITE_SLAB.get());
                        pOutput.m_246326_(ModBlocks.PIPE_DREAM_GRANITE_STAIRS.get());
                        pOutput.m_246326_(ModBlocks.PIPE_DREAM_POLISHED_GRANITE.get());
                        pOutput.m_246326_(ModBlocks.PIPE_DREAM_POLISHED_GRANITE_SLAB.get());
                        // This is the last entry, so a block added after it appears at the end of
                        // the tab.
                        pOutput.m_246326_(ModBlocks.PIPE_DREAM_POLISHED_GRANITE_STAIRS.get());
                    })
                    .m_257652_());

    /**
     * Must run on the mod event bus before MBACKROOMS_BLOCK_TAB is used, since until then it holds
     * no value.
     */
    public static void register(IEventBus eventBus) {
        // This only hands the register to the bus. None of the tab's lambdas run here, so no
        // ModBlocks entry is read yet.
        CREATIVE_MODE_BLOCK_TABS.register(eventBus);
    }
}
