/*
 * Builds the mod's block tag files through Forge's BlockTagsProvider, which calls the overridden
 * m_6577_ during data generation. The method runs four chains, each starting with m_206424_ on a
 * BlockTags constant and then calling m_255245_ once per mod block, so each block passed in a
 * chain lands in that tag's file. Several blocks, such as CABINET and POOLS_WALL, appear in more
 * than one chain and so belong to more than one tag.
 */
package fr.mivadex.mbackrooms.datagen;

import fr.mivadex.mbackrooms.block.ModBlocks;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ModBlockTagGenerator extends BlockTagsProvider {
    public ModBlockTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        // The "mbackrooms" string sets the namespace of the generated files. The lookup future
        // goes to the superclass, which supplies the resolved provider to m_6577_; this method
        // does not read it.
        super(output, lookupProvider, "mbackrooms", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider provider) {
        // Each .get() resolves its RegistryObject while generation runs, so every block named here
        // must already be registered or the call fails.
        m_206424_(BlockTags.f_144282_)
                .m_255245_(ModBlocks.TV.get())
                .m_255245_(ModBlocks.CABINET.get())
                .m_255245_(ModBlocks.OBSERVATION_GLASS.get())
                .m_255245_(ModBlocks.CABINET_MID.get())
                .m_255245_(ModBlocks.ROVER.get())
                .m_255245_(ModBlocks.UPGRADING_STATION.get())
                .m_255245_(ModBlocks.OBSERVATION_GLASS.get())
                .m_255245_(ModBlocks.OBSERVATION_GLASS_1.get())
                .m_255245_(ModBlocks.OBSERVATION_GLASS_2.get())
                .m_255245_(ModBlocks.POOLS_WALL.get())
                .m_255245_(ModBlocks.POOLS_WALL_SLAB.get())
                .m_255245_(ModBlocks.POOLS_WALL_STAIRS.get())
                .m_255245_(ModBlocks.THIRTYSEVEN_LAMP.get())
                .m_255245_(ModBlocks.ONE_LAMP.get())
                .m_255245_(ModBlocks.ONE_YELLOW_WALL.get())
                .m_255245_(ModBlocks.ONE_WALL.get())
                .m_255245_(ModBlocks.ONE_MARKED.get())
                .m_255245_(ModBlocks.ONE_GARAGE_DOOR.get())
                .m_255245_(ModBlocks.ONE_GARAGE_DOOR_GLASS.get())
                .m_255245_(ModBlocks.BROKEN_TERMINAL.get())
                .m_255245_(ModBlocks.TERMINAL.get())
                .m_255245_(ModBlocks.EXIT_SIGN.get());

        // RAT_NEST is only in this chain. The rest of this chain's blocks also appear in the
        // fourth chain, and CABINET and CABINET_MID appear in the first chain as well.
        m_206424_(BlockTags.f_144280_)
                .m_255245_(ModBlocks.RAT_NEST.get())
                .m_255245_(ModBlocks.ZERO_WALL.get())
                .m_255245_(ModBlocks.ZERO_BOTTOM_WALL.get())
                .m_255245_(ModBlocks.MATRESS_WALL.get())
                .m_255245_(ModBlocks.CABINET.get())
                .m_255245_(ModBlocks.CABINET_MID.get())
                .m_255245_(ModBlocks.BOTTOM_HOLE_WALL.get())
                .m_255245_(ModBlocks.HOLE_WALL.get());

        // Every block in this chain also appears in the first chain, so a block added here and not
        // there ends up in this tag only.
        m_206424_(BlockTags.f_144285_)
                .m_255245_(ModBlocks.TV.get())
                .m_255245_(ModBlocks.OBSERVATION_GLASS.get())
                .m_255245_(ModBlocks.OBSERVATION_GLASS_1.get())
                .m_255245_(ModBlocks.OBSERVATION_GLASS_2.get())
                .m_255245_(ModBlocks.ONE_LAMP.get())
                .m_255245_(ModBlocks.ONE_YELLOW_WALL.get())
                .m_255245_(ModBlocks.ONE_WALL.get())
                .m_255245_(ModBlocks.ONE_MARKED.get())
                .m_255245_(ModBlocks.ONE_GARAGE_DOOR.get())
                .m_255245_(ModBlocks.ONE_GARAGE_DOOR_GLASS.get());

        // Each block in this chain also appears in the first or the second chain. RAT_NEST is in
        // the second chain but not in this one.
        m_206424_(BlockTags.f_144286_)
                .m_255245_(ModBlocks.MATRESS_WALL.get())
                .m_255245_(ModBlocks.CABINET.get())
                .m_255245_(ModBlocks.CABINET_MID.get())
                .m_255245_(ModBlocks.ZERO_WALL.get())
                .m_255245_(ModBlocks.ZERO_BOTTOM_WALL.get())
                .m_255245_(ModBlocks.BOTTOM_HOLE_WALL.get())
                .m_255245_(ModBlocks.HOLE_WALL.get())
                .m_255245_(ModBlocks.ROVER.get())
                .m_255245_(ModBlocks.POOLS_WALL.get())
                .m_255245_(ModBlocks.POOLS_WALL_SLAB.get())
                .m_255245_(ModBlocks.POOLS_WALL_STAIRS.get())
                .m_255245_(ModBlocks.THIRTYSEVEN_LAMP.get())
                .m_255245_(ModBlocks.UPGRADING_STATION.get())
                .m_255245_(ModBlocks.BROKEN_TERMINAL.get())
                .m_255245_(ModBlocks.EXIT_SIGN.get())
                .m_255245_(ModBlocks.TERMINAL.get());
    }
}
