/*
 * Hooks the mod into data generation. When a data run fires GatherDataEvent on the mod bus, it
 * adds five providers, each switched on only if server or client data is requested. The three
 * server providers write recipes, block loot tables and block tags; the two client providers write
 * block states and item models.
 */
package fr.mivadex.mbackrooms.datagen;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.datagen.loot.ModBlockLootTables;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Adds the mod's data providers when the data run gathers them: recipes, block loot tables and
 * block tags for the server, block states and item models for the client.
 */
@Mod.EventBusSubscriber(modid = BackroomsMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        // Only the tag generator takes the registry lookup, which arrives as a future that the
        // provider waits on when it runs.
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        generator.addProvider(event.includeServer(), new ModRecipeProvider(packOutput));
        // Set.of() names no tables that must exist. The block loot tables are built through the
        // ModBlockLootTables constructor and use the block parameter set.
        generator.addProvider(event.includeServer(), new LootTableProvider(packOutput, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(ModBlockLootTables::new, LootContextParamSets.f_81421_))));
        generator.addProvider(event.includeServer(), new ModBlockTagGenerator(packOutput, lookupProvider, existingFileHelper));

        // These two are gated by includeClient, so a run that asks only for server data skips
        // them.
        generator.addProvider(event.includeClient(), new ModBlockStateProvider(packOutput, existingFileHelper));
        generator.addProvider(event.includeClient(), new ModItemModelProvider(packOutput, existingFileHelper));
    }
}
