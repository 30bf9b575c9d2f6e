/*
 * Defines one creative inventory tab for the mod and the deferred register that holds it. The tab
 * is built lazily from a supplier. The builder receives a hazmat helmet stack supplier, a
 * translation key and a lambda that feeds mod items to pOutput in a fixed order.
 * register(IEventBus) attaches the register so the tab exists once registration runs.
 */
package fr.mivadex.mbackrooms.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeItemModTabs {
    /**
     * Tabs are registered under the "mbackrooms" namespace, the same namespace the fluid registers
     * use.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_ITEM_TABS =
            DeferredRegister.create(Registries.f_279569_, "mbackrooms");

    /**
     * The helmet stack is created inside a supplier, so ModItems.HAZMAT_HELMET is read only when
     * that supplier is invoked. Reading it before items are registered would make get() fail.
     */
    public static final RegistryObject<CreativeModeTab> MBACKROOMS_ITEM_TAB = CREATIVE_MODE_ITEM_TABS.register("mbackrooms_item_tab",
            () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(ModItems.HAZMAT_HELMET.get()))
                    .m_257941_(Component.m_237115_("creativetab.mbackrooms_item_tab"))
                    .m_257501_((pParameters, pOutput) -> {
                        // Each get() resolves a RegistryObject when the lambda runs, so every item
                        // listed must already be registered. Items are passed in exactly this call
                        // order: consumables, spawn eggs, three hazmat armour sets, battery,
                        // drives, detectors, discs, chalks, then floppy disk and paper code.
                        pOutput.m_246326_(ModItems.ALMOND_WATER.get());
                        pOutput.m_246326_(ModItems.WATER_CAN.get());
                        pOutput.m_246326_(ModItems.FOOD_CAN.get());
                        pOutput.m_246326_(ModItems.JUICE.get());

                        pOutput.m_246326_(ModItems.HOWLER_SPAWN_EGG.get());
                        pOutput.m_246326_(ModItems.SMILER_SPAWN_EGG.get());
                        pOutput.m_246326_(ModItems.DEATH_RAT_SPAWN_EGG.get());
                        pOutput.m_246326_(ModItems.SS_SPAWN_EGG.get());

                        // Each armour set is listed from helmet to boots. Any item left off this
                        // list is not passed to pOutput by this lambda.
                        pOutput.m_246326_(ModItems.HAZMAT_HELMET.get());
                        pOutput.m_246326_(ModItems.HAZMAT_CHESTPLATE.get());
                        pOutput.m_246326_(ModItems.HAZMAT_LEGGINGS.get());
                        pOutput.m_246326_(ModItems.HAZMAT_BOOTS.get());

                        pOutput.m_246326_(ModItems.REINFORCED_HAZMAT_HELMET.get());
                        pOutput.m_246326_(ModItems.REINFORCED_HAZMAT_CHESTPLATE.get());
                        pOutput.m_246326_(ModItems.REINFORCED_HAZMAT_LEGGINGS.get());
                        pOutput.m_246326_(ModItems.REINFORCED_HAZMAT_BOOTS.get());

                        pOutput.m_246326_(ModItems.SCUBA_HAZMAT_HELMET.get());
                        pOutput.m_246326_(ModItems.SCUBA_HAZMAT_CHESTPLATE.get());
                        pOutput.m_246326_(ModItems.SCUBA_HAZMAT_LEGGINGS.get());
                        pOutput.m_246326_(ModItems.SCUBA_HAZMAT_BOOTS.get());

                        pOutput.m_246326_(ModItems.BATTERY.get());

                        pOutput.m_246326_(ModItems.HARD_DRIVE.get());
                        pOutput.m_246326_(ModItems.HIGH_CAPACITY_HARD_DRIVE.get());

                        pOutput.m_246326_(ModItems.DETECTOR.get());
                        pOutput.m_246326_(ModItems.LAB_DETECTOR.get());
                        pOutput.m_246326_(ModItems.PORTAL_DETECTOR.get());

                        pOutput.m_246326_(ModItems.MUSIC_DISC_LIMINAL.get());
                        pOutput.m_246326_(ModItems.MUSIC_DISC_POOLS.get());

                        pOutput.m_246326_(ModItems.CHALK.get());
                        pOutput.m_246326_(ModItems.BLACK_CHALK.get());
                        pOutput.m_246326_(ModItems.RED_CHALK.get());
                        pOutput.m_246326_(ModItems.GREEN_CHALK.get());
                        pOutput.m_246326_(ModItems.BLUE_CHALK.get());
                        pOutput.m_246326_(ModItems.YELLOW_CHALK.get());
                        pOutput.m_246326_(ModItems.PURPLE_CHALK.get());

                        pOutput.m_246326_(ModItems.FLOPPY_DISK.get());
                        pOutput.m_246326_(ModItems.PAPER_CODE.get());
                    })
                    .m_257652_());

    /**
     * Must be called before registration events fire; otherwise the tab is never created.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_ITEM_TABS.register(eventBus);
    }
}
