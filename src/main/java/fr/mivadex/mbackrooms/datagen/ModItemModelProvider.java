/*
 * Writes item model files in the mbackrooms namespace through Forge's ItemModelProvider, which
 * calls registerModels during data generation. Flat items get a generated model that points at a
 * texture under item/. Stair and slab block items get a model that inherits the block model of the
 * same name, which ModBlockStateProvider writes.
 */
package fr.mivadex.mbackrooms.datagen;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.block.ModBlocks;
import fr.mivadex.mbackrooms.item.ModItems;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItemModelProvider extends ItemModelProvider {

    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "mbackrooms", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // The full cubes ONE_TILES and POOLS_WALL are not listed because blockWithItem in
        // ModBlockStateProvider already writes their item models.
        simpleItem(ModItems.MUSIC_DISC_LIMINAL);
        simpleItem(ModItems.MUSIC_DISC_POOLS);
        evenSimplerBlockItem(ModBlocks.ONE_TILES_STAIRS);
        evenSimplerBlockItem(ModBlocks.ONE_TILES_SLAB);
        evenSimplerBlockItem(ModBlocks.PIPE_DREAM_BRICK_SLAB);
        evenSimplerBlockItem(ModBlocks.PIPE_DREAM_BRICK_STAIRS);
        evenSimplerBlockItem(ModBlocks.PIPE_DREAM_GRANITE_SLAB);
        evenSimplerBlockItem(ModBlocks.PIPE_DREAM_GRANITE_STAIRS);
        evenSimplerBlockItem(ModBlocks.PIPE_DREAM_POLISHED_GRANITE_SLAB);
        evenSimplerBlockItem(ModBlocks.PIPE_DREAM_POLISHED_GRANITE_STAIRS);
        evenSimplerBlockItem(ModBlocks.PIPE_DREAM_STONE_SLAB);
        evenSimplerBlockItem(ModBlocks.PIPE_DREAM_STONE_STAIRS);
        evenSimplerBlockItem(ModBlocks.PIPE_DREAM_ANDESITE_SLAB);
        evenSimplerBlockItem(ModBlocks.PIPE_DREAM_ANDESITE_STAIRS);
        evenSimplerBlockItem(ModBlocks.POOLS_WALL_STAIRS);
        evenSimplerBlockItem(ModBlocks.POOLS_WALL_SLAB);
        evenSimplerBlockItem(ModBlocks.POOLS_FLOOR_STAIRS);
        evenSimplerBlockItem(ModBlocks.POOLS_FLOOR_SLAB);

    }

    /**
     * For a block whose registry key gives m_135815_ equal to pools_floor_slab, this writes the
     * item model mbackrooms:pools_floor_slab with parent mbackrooms:block/pools_floor_slab, so the
     * item renders with that block model.
     */
    public void evenSimplerBlockItem(RegistryObject<? extends Block> block) {
        this.withExistingParent("mbackrooms:" + ForgeRegistries.BLOCKS.getKey(block.get()).m_135815_(),
                modLoc("block/" + ForgeRegistries.BLOCKS.getKey(block.get()).m_135815_()));
    }

    /**
     * The id path is used twice, as the model name and inside the texture location. For example,
     * an item with id path music_disc_pools gets layer0 from
     * BackroomsMod.getModResource("item/music_disc_pools") on the minecraft:item/generated parent.
     */
    private ItemModelBuilder simpleItem(RegistryObject<Item> item) {
        return withExistingParent(item.getId().m_135815_(),
                ResourceLocation.fromNamespaceAndPath("minecraft", "item/generated"))
                .texture("layer0",
                        BackroomsMod.getModResource("item/" + item.getId().m_135815_()));
    }

    /**
     * Works the same way as simpleItem, except that the parent model is minecraft:item/handheld.
     */
    private ItemModelBuilder handheldItem(RegistryObject<Item> item) {
        return withExistingParent(item.getId().m_135815_(),
                ResourceLocation.fromNamespaceAndPath("minecraft", "item/handheld"))
                .texture("layer0",
                        BackroomsMod.getModResource("item/" + item.getId().m_135815_()));
    }
}
