package fr.mivadex.mbackrooms.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import fr.mivadex.mbackrooms.TestGame;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class BackroomsConfigTest {
    private static final String FILE = "mbackrooms/Mbackrooms-Config-Common.toml";

    /** What the loader does with the mod's config at the next start. */
    private static void restart() {
        new FMLJavaModLoadingContext(new EventBus()).registerConfig(ModConfig.Type.COMMON, BackroomsConfig.SPEC, FILE);
    }

    @Test
    void theCommonFileHoldsTheDefaultsAndAnEditIsReadAfterARestart() throws Exception {
        TestGame.server();
        Path file = FMLPaths.CONFIGDIR.get().resolve(FILE);
        String written = Files.readString(file);
        assertTrue(written.contains("maxSleepingChance = 127"), written);
        assertTrue(written.contains("#Allow player to open the wiki screen (default = true)"), written);
        assertEquals(0.30, BackroomsConfig.PARTIAL_LOOT_KEEPING_PERCENTAGE.get());
        try {
            Files.writeString(file, written.replace("maxSleepingChance = 127", "maxSleepingChance = 42")
                    .replace("maxSuffocatingChance = 3", "maxSuffocatingChance = 99"));
            restart();
            assertEquals(42, BackroomsConfig.MAX_SLEEPING_CHANCE.get());
            assertEquals(3, BackroomsConfig.MAX_SUFFOCATING_CHANCE.get(), "out of its 0..8 range, the default is kept");
        } finally {
            Files.writeString(file, written);
            restart();
        }
    }

    @Test
    void theLootFilesAreWrittenWhenMissingAndReadBackAsDrops() throws Exception {
        TestGame.server();
        Path pools = FMLPaths.CONFIGDIR.get().resolve("mbackrooms/mbackrooms_pools_crate_loot.json");
        assertTrue(Files.exists(FMLPaths.CONFIGDIR.get().resolve("mbackrooms/mbackrooms_cardboard_loot.json")));
        Files.delete(pools);
        List<LootConfigLoader.DropEntry> drops = LootConfigLoader.loadSpecificLoot(1);
        assertTrue(Files.exists(pools));
        assertEquals("minecraft:glass_bottle", drops.get(0).item);
        assertEquals(ForgeRegistries.ITEMS.getValue(fr.mivadex.mbackrooms.BackroomsMod.getModResource("almond_water")), drops.get(2).getItemStack().m_41720_());
        LootConfigLoader.DropEntry bad = new LootConfigLoader.DropEntry();
        bad.item = "stone";
        assertTrue(bad.getItemStack() == ItemStack.f_41583_);
        assertEquals(null, LootConfigLoader.loadSpecificLoot(2));
    }
}
