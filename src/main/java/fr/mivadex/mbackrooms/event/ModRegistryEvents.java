/*
 * Adds five chunk generator codecs, one per backrooms level, to the registry under mod resource
 * names. Dimension data can then name a generator type such as level_zero and have it decoded by
 * that generator's CODEC.
 */
package fr.mivadex.mbackrooms.event;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.world.levelone.generation.LevelOneChunkGenerator;
import fr.mivadex.mbackrooms.world.levelpools.generation.LevelPoolsChunkGenerator;
import fr.mivadex.mbackrooms.world.levelstairs.generation.LevelStairsChunkGenerator;
import fr.mivadex.mbackrooms.world.leveltwo.generation.LevelTwoChunkGenerator;
import fr.mivadex.mbackrooms.world.levelzero.generation.LevelZeroChunkGenerator;

import net.minecraft.core.registries.Registries;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(modid = "mbackrooms", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModRegistryEvents {

    @SubscribeEvent
    public static void onRegisterChunkGenerators(RegisterEvent event) {
        // RegisterEvent fires once for each registry, and event.register runs its lambda only when
        // the event is for the given registry key. Each of the five blocks therefore adds exactly
        // one entry.
        event.register(Registries.f_256783_, helper -> {
            // This name is the type id that data must use to select the generator; renaming it
            // changes which id resolves to this CODEC.
            helper.register(
                    BackroomsMod.getModResource("level_zero"),
                    LevelZeroChunkGenerator.CODEC
            );
        });
        event.register(Registries.f_256783_, helper -> {
            helper.register(
                    BackroomsMod.getModResource("level_one"),
                    LevelOneChunkGenerator.CODEC
            );
        });
        event.register(Registries.f_256783_, helper -> {
            helper.register(
                    BackroomsMod.getModResource("level_pools"),
                    LevelPoolsChunkGenerator.CODEC
            );
        });
        event.register(Registries.f_256783_, helper -> {
            helper.register(
                    BackroomsMod.getModResource("level_two"),
                    LevelTwoChunkGenerator.CODEC
            );
        });
        event.register(Registries.f_256783_, helper -> {
            helper.register(
                    BackroomsMod.getModResource("level_stairs"),
                    LevelStairsChunkGenerator.CODEC
            );
        });
    }
}
