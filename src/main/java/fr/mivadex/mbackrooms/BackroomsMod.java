/*
 * Bootstraps the mod: the constructor stops early when the Forge version check fails, and
 * otherwise registers the common config, loads loot definitions, attaches every registry and
 * creative tab to the mod event bus, and registers packets and gameplay handlers. Two kinds of bus
 * are used: the mod bus carries registration and lifecycle events, while MinecraftForge.EVENT_BUS
 * carries in-game events such as player ticks and server start. ClientModEvents is picked up from
 * its annotation on the client only, and binds screens, renderers, overlay handlers, fluid render
 * layers and the wiki key there.
 */
package fr.mivadex.mbackrooms;

import com.mojang.logging.LogUtils;

import fr.mivadex.mbackrooms.block.ModBlockEntities;
import fr.mivadex.mbackrooms.block.ModBlocks;
import fr.mivadex.mbackrooms.block.ModCreativeBlockModTabs;
import fr.mivadex.mbackrooms.block.be.UpgradingStationRenderer;
import fr.mivadex.mbackrooms.block.be.menu.ModMenus;
import fr.mivadex.mbackrooms.block.be.screen.TerminalScreen;
import fr.mivadex.mbackrooms.client.ClientKeys;
import fr.mivadex.mbackrooms.config.BackroomsConfig;
import fr.mivadex.mbackrooms.config.LootConfigLoader;
import fr.mivadex.mbackrooms.effect.ModEffects;
import fr.mivadex.mbackrooms.effect.event.ArmorEffectEventHandler;
import fr.mivadex.mbackrooms.effect.handler.AcidBurnOverlayHandler;
import fr.mivadex.mbackrooms.effect.handler.LeptospirosisOverlayHandler;
import fr.mivadex.mbackrooms.effect.hearts.HeartRenderHandler;
import fr.mivadex.mbackrooms.entity.ModEntities;
import fr.mivadex.mbackrooms.entity.client.BEDRenderer;
import fr.mivadex.mbackrooms.entity.client.DeathRatRenderer;
import fr.mivadex.mbackrooms.entity.client.GuardianBEDRenderer;
import fr.mivadex.mbackrooms.entity.client.HollowMawRenderer;
import fr.mivadex.mbackrooms.entity.client.HowlerRenderer;
import fr.mivadex.mbackrooms.entity.client.LevelTwoEntityRenderer;
import fr.mivadex.mbackrooms.entity.client.SStealerRenderer;
import fr.mivadex.mbackrooms.entity.client.SkinStealerRenderer;
import fr.mivadex.mbackrooms.entity.client.SmilerRenderer;
import fr.mivadex.mbackrooms.entity.client.VoltfishRenderer;
import fr.mivadex.mbackrooms.event.ProximityHandlers.Howler.HowlerProximityShakeHandler;
import fr.mivadex.mbackrooms.event.advencement.AdvancementListener;
import fr.mivadex.mbackrooms.event.entity.EntityDeathListener;
import fr.mivadex.mbackrooms.fluid.ModFluidTypes;
import fr.mivadex.mbackrooms.fluid.ModFluids;
import fr.mivadex.mbackrooms.forgeIncompat.ForgeVersionVerifier;
import fr.mivadex.mbackrooms.item.ModCreativeItemModTabs;
import fr.mivadex.mbackrooms.item.ModItems;
import fr.mivadex.mbackrooms.nearFriendRespawn.NearFriendProximityTracker;
import fr.mivadex.mbackrooms.nearFriendRespawn.NearFriendRespawnHandler;
import fr.mivadex.mbackrooms.networking.PacketsHandler;
import fr.mivadex.mbackrooms.paintings.ModCreativePaintingsModTabs;
import fr.mivadex.mbackrooms.particles.AcidifiedWaterParticleSpawner;
import fr.mivadex.mbackrooms.particles.ModParticles;
import fr.mivadex.mbackrooms.sanity.ISanity;
import fr.mivadex.mbackrooms.sanity.InsanityOverlayHandler;
import fr.mivadex.mbackrooms.sound.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.versions.forge.ForgeVersion;

import org.slf4j.Logger;

/**
 * Main mod class for The Backrooms mod.
 * Handles initialization of entities, items, blocks, and common events across client and server.
 */
@Mod("mbackrooms")
public class BackroomsMod {

    // Mod identifier used by Forge to reference this mod
    public static final String MODID = "mbackrooms";
    /**
     * Shared by the constructor, the lifecycle callbacks and the nested client class, so every
     * startup step logs through one logger.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    // Constructor for mod setup and event bus registration
    public BackroomsMod(FMLJavaModLoadingContext context) {

        // Check required Forge version before loading the mod
        if (!ForgeVersionVerifier.isForgeVersionCompatible()) {
            // The banner lines frame the error so it stands out in a long startup log.
            LOGGER.error("----------------------------------------------------------------------------------");
            LOGGER.error("Mivadex's Backrooms: Mod could not be loaded due to incompatible Forge version.");
            LOGGER.error("Please ensure you are using Forge 1.20.1-47.4.0 or higher.");
            LOGGER.error("----------------------------------------------------------------------------------");
            // Leaving here skips everything below, including the config file, all registries,
            // packets and this instance's own Forge-bus subscription.
            return;
        }

        // Register and load mod configuration files
        context.registerConfig(ModConfig.Type.COMMON, BackroomsConfig.SPEC, "mbackrooms/Mbackrooms-Config-Common.toml");
        // Runs during construction, before any mod-bus event has fired.
        LootConfigLoader.loadAllLoots();

        // Every register(modEventBus) call below attaches its entries to this bus, so they are
        // created when the matching registry events fire later.
        IEventBus modEventBus = context.getModEventBus();

        // Register various mod elements with the event bus
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModEntities.register(modEventBus);
        ModSounds.register(modEventBus);
        ModEffects.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModFluids.register(modEventBus);
        ModFluidTypes.register(modEventBus);
        ModMenus.register(modEventBus);
        // Unlike the calls above, this takes no bus and sets up the packets directly during
        // construction.
        PacketsHandler.registerPackets();

        // Register mod tabs in the creative menu
        ModCreativeBlockModTabs.register(modEventBus);
        ModCreativeItemModTabs.register(modEventBus);
        ModCreativePaintingsModTabs.register(modEventBus);

        // Particle types go through the same mod-bus registration as items and blocks.
        ModParticles.register(modEventBus);

        // Register event handler classes with the Forge event bus
        MinecraftForge.EVENT_BUS.register(ArmorEffectEventHandler.class);
        // Passing a Class rather than an instance subscribes only the static @SubscribeEvent
        // methods of each handler.
        MinecraftForge.EVENT_BUS.register(NearFriendRespawnHandler.class);
        MinecraftForge.EVENT_BUS.register(NearFriendProximityTracker.class);

        // Log the current Forge version being used
        LOGGER.info("FORGE VERSION: " + ForgeVersion.getVersion());

        // These private instance methods carry no @SubscribeEvent, so they are wired up
        // explicitly, and Forge infers the event type from each parameter.
        modEventBus.addListener(this::commonSetup);
        // Listeners are attached before the Forge-bus registration of this instance that follows,
        // which picks up onPlayerTick and onServerStarting.
        modEventBus.addListener(this::registerCapabilities);

        // Register this class for Forge event bus subscriptions
        MinecraftForge.EVENT_BUS.register(this);
    }

    // Method executed during the common setup phase for both server and client
    private void commonSetup(final FMLCommonSetupEvent event) {
        // Only logs: no shared setup work is done in this phase.
        LOGGER.info("Backrooms -> COMMON SETUP");
    }

    // Handles client-specific setup (not currently used)
    @Mod.EventBusSubscriber(modid = MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public class ClientSetup {
    }

    // Subscribes to player tick events to check Howler presence near the player
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires for both phases and on both logical sides, so this filter lets the
        // proximity check run once per tick and only on the client, rather than twice per tick per
        // player on each side.
        if (event.phase == TickEvent.Phase.START && event.side == LogicalSide.CLIENT) {
            Player player = event.player;
            // The config value is read on every tick before the Howler proximity scan, so when the
            // setting is disabled no scan happens at all.
            if (BackroomsConfig.ENABLE_HOWLER_SHAKING_EFFECT.get()) {
                HowlerProximityShakeHandler.checkHowlerProximity(player);
            }
        }
    }

    // Helper method to create ResourceLocation instances for the mod
    public static ResourceLocation getModResource(String path) {
        // Builds an id in this mod's namespace, for example getModResource("textures/gui/x.png")
        // yields mbackrooms:textures/gui/x.png.
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }

    // Registers custom capabilities, such as sanity capabilities
    private void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Registering the ISanity interface declares the capability type so sanity data can later
        // be attached and looked up through it.
        event.register(ISanity.class);
    }

    // Subscribes to server-starting events (currently just logs)
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // Only logs on the server-start event: nothing is initialized here.
        LOGGER.info("Backrooms -> SERVER STARTING");
    }

    /**
     * Forge finds this static class through the annotation and subscribes its static methods to
     * the mod bus on the client dist only, without any call from the constructor.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        // Handles client-specific setup, registers GUI screens and renderers
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {

            // Register the terminal screen for the TerminalMenu
            MenuScreens.m_96206_(ModMenus.TERMINAL_MENU.get(), TerminalScreen::new);

            // Register custom block entity renderer
            BlockEntityRenderers.m_173590_(ModBlockEntities.UPGRADING_STATION.get(), UpgradingStationRenderer::new);

            // Register various client-side event listeners
            MinecraftForge.EVENT_BUS.register(AdvancementListener.class);
            // These listener registrations happen inside client setup, so they exist only on the
            // client, and only from this point on.
            MinecraftForge.EVENT_BUS.register(EntityDeathListener.class);
            MinecraftForge.EVENT_BUS.register(HeartRenderHandler.class);
            MinecraftForge.EVENT_BUS.register(LeptospirosisOverlayHandler.class);
            MinecraftForge.EVENT_BUS.register(AcidBurnOverlayHandler.class);
            MinecraftForge.EVENT_BUS.register(InsanityOverlayHandler.class);

            // Register custom entity renderers for different mobs
            EntityRenderers.m_174036_(ModEntities.HOWLER.get(), HowlerRenderer::new);
            // Each call pairs a registered entity type with the constructor of its renderer, which
            // is used as a factory when the renderer is created.
            EntityRenderers.m_174036_(ModEntities.SMILER.get(), SmilerRenderer::new);
            EntityRenderers.m_174036_(ModEntities.DEATH_RAT.get(), DeathRatRenderer::new);
            EntityRenderers.m_174036_(ModEntities.BED.get(), BEDRenderer::new);
            EntityRenderers.m_174036_(ModEntities.GUARDIAN_BED.get(), GuardianBEDRenderer::new);
            EntityRenderers.m_174036_(ModEntities.VOLT_FISH.get(), VoltfishRenderer::new);
            EntityRenderers.m_174036_(ModEntities.SKIN_STEALER.get(), SkinStealerRenderer::new);
            EntityRenderers.m_174036_(ModEntities.HOLLOW_MAW.get(), HollowMawRenderer::new);
            EntityRenderers.m_174036_(ModEntities.SSTEALER.get(), SStealerRenderer::new);
            EntityRenderers.m_174036_(ModEntities.LEVEL_TWO_ENTITY.get(), LevelTwoEntityRenderer::new);


            // Set rendering layers for fluid blocks
            ItemBlockRenderTypes.setRenderLayer(ModFluids.SOURCE_ACIDIFIED_WATER.get(), RenderType.m_110466_());
            // The source and flowing variants are separate fluid objects, so each needs its render
            // layer set; the flowing form would otherwise keep the default layer.
            ItemBlockRenderTypes.setRenderLayer(ModFluids.FLOWING_ACIDIFIED_WATER.get(), RenderType.m_110466_());
            // Registered as an instance, so this handler's non-static @SubscribeEvent methods are
            // subscribed, unlike the Class registrations above.
            MinecraftForge.EVENT_BUS.register(new AcidifiedWaterParticleSpawner());

            // Marks the end of client setup in the log, after all screens, renderers and handlers
            // are bound.
            LOGGER.info("Backrooms -> CLIENT SETUP");
            LOGGER.info("Backrooms -> NAME: {}", Minecraft.m_91087_().m_91094_().m_92546_());
        }

        // Registers key mappings for the client
        @SubscribeEvent
        public static void onKeyMappingRegister(RegisterKeyMappingsEvent event) {
            // Key mappings must be added during this mod-bus event so the wiki key appears in the
            // controls menu and can be polled in game.
            event.register(ClientKeys.OPEN_WIKI_KEY);
        }
    }
}
