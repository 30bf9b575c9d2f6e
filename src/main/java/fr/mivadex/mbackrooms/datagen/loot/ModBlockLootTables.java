/*
 * Builds block loot tables for data generation. m_245660_ gives each mod block a table, and
 * getKnownBlocks hands the parent every block in ModBlocks.BLOCKS. Blocks are wired in three ways:
 * m_245724_ with the block alone, m_246125_ with a block and an item, and m_247577_ with a
 * hand-built LootTable for the rat nest.
 */
package fr.mivadex.mbackrooms.datagen.loot;

import fr.mivadex.mbackrooms.block.ModBlocks;
import fr.mivadex.mbackrooms.item.ModItems;

import java.util.Set;

import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockLootTables extends BlockLootSubProvider {
    /**
     * The empty Set.of() and the flag set go straight to BlockLootSubProvider, and this class
     * keeps no state of its own.
     */
    public ModBlockLootTables() {
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    @Override
    protected void m_245660_() {
        this.m_245724_(ModBlocks.ZERO_BOTTOM_WALL.get());
        this.m_245724_(ModBlocks.MATRESS_WALL.get());
        this.m_245724_(ModBlocks.OBSERVATION_GLASS.get());
        this.m_245724_(ModBlocks.OBSERVATION_GLASS_1.get());
        this.m_245724_(ModBlocks.OBSERVATION_GLASS_2.get());
        this.m_245724_(ModBlocks.ZERO_WALL.get());
        this.m_245724_(ModBlocks.TV.get());
        this.m_245724_(ModBlocks.ZERO_TROPHY.get());
        this.m_245724_(ModBlocks.ONE_TROPHY.get());
        this.m_245724_(ModBlocks.LOCKER.get());
        this.m_245724_(ModBlocks.TERMINAL.get());
        this.m_245724_(ModBlocks.EXIT_SIGN.get());
        this.m_245724_(ModBlocks.POOLS_WALL.get());
        this.m_245724_(ModBlocks.POOLS_WALL_SLAB.get());
        this.m_245724_(ModBlocks.POOLS_WALL_STAIRS.get());


        // The four paper blocks all pair with the same vanilla item, Items.f_42516_, rather than
        // each with an item of its own.
        this.m_246125_(ModBlocks.PAPER_1.get(), Items.f_42516_);
        this.m_246125_(ModBlocks.PAPER_2.get(), Items.f_42516_);
        this.m_246125_(ModBlocks.PAPER_3.get(), Items.f_42516_);
        this.m_246125_(ModBlocks.PAPER_4.get(), Items.f_42516_);

        this.m_245724_(ModBlocks.ZERO.get());
        this.m_245724_(ModBlocks.ONE.get());
        this.m_245724_(ModBlocks.TWO.get());
        this.m_245724_(ModBlocks.THREE.get());
        this.m_245724_(ModBlocks.FOUR.get());
        this.m_245724_(ModBlocks.FIVE.get());
        this.m_245724_(ModBlocks.SIX.get());
        this.m_245724_(ModBlocks.SEVEN.get());
        this.m_245724_(ModBlocks.EIGHT.get());
        this.m_245724_(ModBlocks.NINE.get());

        this.m_245724_(ModBlocks.ONE_LAMP.get());
        this.m_245724_(ModBlocks.THIRTYSEVEN_LAMP.get());
        this.m_245724_(ModBlocks.ONE_WALL.get());
        this.m_245724_(ModBlocks.ONE_YELLOW_WALL.get());
        this.m_245724_(ModBlocks.ONE_MARKED.get());
        this.m_245724_(ModBlocks.ONE_GARAGE_DOOR.get());
        this.m_245724_(ModBlocks.ONE_GARAGE_DOOR_GLASS.get());

        // These two blocks pair with mod items instead of vanilla ones, so ModItems must already
        // hold HARD_DRIVE and FLOPPY_DISK when their .get() calls run.
        this.m_246125_(ModBlocks.ROVER.get(), ModItems.HARD_DRIVE.get());
        this.m_246125_(ModBlocks.BROKEN_TERMINAL.get(), ModItems.FLOPPY_DISK.get());

        this.m_245724_(ModBlocks.UPGRADING_STATION.get());

        // The single pool is rolled a constant 1.0 times and gated by ExplosionCondition. It lists
        // four vanilla item entries that carry 6, 8, 8 and 12, a total of 34.
        this.m_247577_(ModBlocks.RAT_NEST.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79080_(ExplosionCondition.m_81661_())
                        .m_79076_(LootItem.m_79579_(Items.f_42398_).m_79707_(6))
                        .m_79076_(LootItem.m_79579_(Items.f_42401_).m_79707_(8))
                        .m_79076_(LootItem.m_79579_(Items.f_42402_).m_79707_(8))
                        .m_79076_(LootItem.m_79579_(Items.f_42500_).m_79707_(12))
                )
        );
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        // Returns the stream's iterator method as an Iterable, so each pass over it builds a fresh
        // stream. The blocks are read from their RegistryObjects only when the parent iterates,
        // not when this method returns.
        return ModBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get)::iterator;
    }
}
