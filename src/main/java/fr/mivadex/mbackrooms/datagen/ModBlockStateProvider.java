/*
 * Generates block-state, block-model and item-model files in the mbackrooms namespace; Forge's
 * BlockStateProvider calls registerStatesAndModels during data generation. Two full cubes get a
 * cube-all model plus an item, and each stair and slab pair takes its texture from a base block.
 * That base is either a mod block or a vanilla Blocks entry.
 */
package fr.mivadex.mbackrooms.datagen;

import fr.mivadex.mbackrooms.block.ModBlocks;

import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockStateProvider extends BlockStateProvider {
    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        // The "mbackrooms" string is the namespace of every generated file. It is also the
        // namespace of the locations that blockTexture returns for the mod's own blocks.
        super(output, "mbackrooms", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        blockWithItem(ModBlocks.ONE_TILES);
        blockWithItem(ModBlocks.POOLS_WALL);

        // The casts supply the StairBlock or SlabBlock these helpers require, and they throw
        // ClassCastException at generation time if the registered block is another type. Lines
        // without a cast compile because those entries are already typed as stairs or slabs.
        stairsBlock((StairBlock) ModBlocks.ONE_TILES_STAIRS.get(), blockTexture(ModBlocks.ONE_TILES.get()));
        // The first location is the double-slab model and the second is the texture. Passing
        // blockTexture for both makes the double slab reuse the full block's model, for example
        // mbackrooms:block/one_tiles.
        slabBlock((SlabBlock) ModBlocks.ONE_TILES_SLAB.get(), blockTexture(ModBlocks.ONE_TILES.get()), blockTexture(ModBlocks.ONE_TILES.get()));

        stairsBlock(ModBlocks.POOLS_WALL_STAIRS.get(), blockTexture(ModBlocks.POOLS_WALL.get()));
        slabBlock(ModBlocks.POOLS_WALL_SLAB.get(), blockTexture(ModBlocks.POOLS_WALL.get()), blockTexture(ModBlocks.POOLS_WALL.get()));

        stairsBlock(ModBlocks.POOLS_FLOOR_STAIRS.get(), blockTexture(ModBlocks.POOLS_FLOOR.get()));
        slabBlock(ModBlocks.POOLS_FLOOR_SLAB.get(), blockTexture(ModBlocks.POOLS_FLOOR.get()), blockTexture(ModBlocks.POOLS_FLOOR.get()));

        // blockTexture on a vanilla block yields a location in the minecraft namespace, so these
        // pieces use vanilla textures while their own models are written under mbackrooms.
        stairsBlock((StairBlock) ModBlocks.PIPE_DREAM_STONE_STAIRS.get(), blockTexture(Blocks.f_50069_));
        slabBlock((SlabBlock) ModBlocks.PIPE_DREAM_STONE_SLAB.get(), blockTexture(Blocks.f_50069_), blockTexture(Blocks.f_50069_));

        stairsBlock((StairBlock) ModBlocks.PIPE_DREAM_BRICK_STAIRS.get(), blockTexture(Blocks.f_50076_));
        slabBlock((SlabBlock) ModBlocks.PIPE_DREAM_BRICK_SLAB.get(), blockTexture(Blocks.f_50076_), blockTexture(Blocks.f_50076_));

        stairsBlock((StairBlock) ModBlocks.PIPE_DREAM_GRANITE_STAIRS.get(), blockTexture(Blocks.f_50122_));
        slabBlock((SlabBlock) ModBlocks.PIPE_DREAM_GRANITE_SLAB.get(), blockTexture(Blocks.f_50122_), blockTexture(Blocks.f_50122_));

        stairsBlock((StairBlock) ModBlocks.PIPE_DREAM_POLISHED_GRANITE_STAIRS.get(), blockTexture(Blocks.f_50175_));
        slabBlock((SlabBlock) ModBlocks.PIPE_DREAM_POLISHED_GRANITE_SLAB.get(), blockTexture(Blocks.f_50175_), blockTexture(Blocks.f_50175_));

        stairsBlock((StairBlock) ModBlocks.PIPE_DREAM_ANDESITE_STAIRS.get(), blockTexture(Blocks.f_50334_));
        slabBlock((SlabBlock) ModBlocks.PIPE_DREAM_ANDESITE_SLAB.get(), blockTexture(Blocks.f_50334_), blockTexture(Blocks.f_50334_));

    }

    /**
     * The item model's parent is the block model, which cubeAll textures with block/<name> on all
     * six faces.
     */
    private void blockWithItem(RegistryObject<Block> blockRegistryObject) {
        simpleBlockWithItem(blockRegistryObject.get(), cubeAll(blockRegistryObject.get()));
    }
}
