package fr.mivadex.mbackrooms.block;

import fr.mivadex.mbackrooms.block.be.TerminalBlockEntity;
import fr.mivadex.mbackrooms.block.be.UpgradingStationBlockEntity;
import fr.mivadex.mbackrooms.block.be.WaterBlockerBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The block entity types of the mod. Each is built on the ModBlocks block of the same name, which
 * the supplier reads only when the block entity registry event runs, after blocks exist.
 */
public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "mbackrooms");

    public static final RegistryObject<BlockEntityType<TerminalBlockEntity>> TERMINAL =
            BLOCK_ENTITIES.register("terminal", () ->
                    BlockEntityType.Builder.m_155273_(TerminalBlockEntity::new, ModBlocks.TERMINAL.get()).m_58966_(null));

    /**
     * Typed with its own block entity class, so the renderer registered in BackroomsMod gets an
     * UpgradingStationBlockEntity.
     */
    public static final RegistryObject<BlockEntityType<UpgradingStationBlockEntity>> UPGRADING_STATION =
            BLOCK_ENTITIES.register("upgrading_station", () ->
                    BlockEntityType.Builder.m_155273_(UpgradingStationBlockEntity::new, ModBlocks.UPGRADING_STATION.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<WaterBlockerBlockEntity>> WATER_BLOCKER =
            BLOCK_ENTITIES.register("water_blocker", () ->
                    BlockEntityType.Builder.m_155273_(WaterBlockerBlockEntity::new, ModBlocks.WATER_BLOCKER.get()).m_58966_(null));

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
