package fr.mivadex.mbackrooms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class BackroomsModTest {
    @Test
    void theHostLoadsTheModAndStartsItsLevels() {
        MinecraftServer server = TestGame.server();
        assertEquals("mbackrooms", Main.loader().modId);
        assertTrue(Main.loader().modInstance instanceof BackroomsMod);
        assertNotNull(ForgeRegistries.ITEMS.getValue(BackroomsMod.getModResource("almond_water")));
        assertNotNull(ForgeRegistries.BLOCKS.getValue(BackroomsMod.getModResource("zero_wall")));
        assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(BackroomsMod.getModResource("howler")));
        for (var level : new ResourceLocation[]{ModLevelGetter.RL_ZERO, ModLevelGetter.RL_ONE, ModLevelGetter.RL_TWO, ModLevelGetter.RL_POOLS, ModLevelGetter.RL_STAIRS}) {
            assertTrue(server.m_129880_(net.minecraft.resources.ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_256858_, level)) != null, level.toString());
        }
        assertEquals("Dev", TestGame.player().m_36316_().getName());
    }

    @Test
    void anOlderForgeLogsTheErrorBlockAndRegistersNothing() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        EventBus modBus = new EventBus();
        System.setProperty("forge.version", "47.3.9");
        System.setErr(new PrintStream(log, true));
        try {
            new BackroomsMod(new FMLJavaModLoadingContext(modBus));
            modBus.post(new FMLCommonSetupEvent());
        } finally {
            System.setErr(err);
            System.clearProperty("forge.version");
        }
        assertTrue(log.toString().contains("Mod could not be loaded due to incompatible Forge version."), log.toString());
        assertTrue(!log.toString().contains("COMMON SETUP") && !log.toString().contains("FORGE VERSION"), log.toString());
    }
}
