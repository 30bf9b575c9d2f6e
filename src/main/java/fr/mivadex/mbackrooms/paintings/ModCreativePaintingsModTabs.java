/*
 * Registers a creative inventory tab for the mod's painting blocks through a deferred register.
 * Nothing is built until Forge fires the registry event on the bus given to register(), so that
 * call must happen before registration starts. The tab gets an icon, a translatable title key and
 * a generator that adds the listed blocks each time the tab is filled.
 */
package fr.mivadex.mbackrooms.paintings;

import fr.mivadex.mbackrooms.block.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativePaintingsModTabs {

    /**
     * Entries added to this register under the "mbackrooms" namespace do nothing until it is
     * attached to an event bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_PAINTINGS_TABS =
            DeferredRegister.create(Registries.f_279569_, "mbackrooms");


    public static final RegistryObject<CreativeModeTab> MBACKROOMS_PAINTINGS_TAB = CREATIVE_MODE_PAINTINGS_TABS.register("mbackrooms_paintings_tab",
            () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(Items.f_42487_))
                    .m_257941_(Component.m_237115_("creativetab.mbackrooms_paintings_tab"))
                    .m_257501_((pParameters, pOutput) -> {
                        // Each block is fetched with get() only when the tab contents are built,
                        // which is after block registration, and it appears in the tab in the
                        // order it is added here.
                        pOutput.m_246326_(ModBlocks.LEFT_ARROW.get());
                        pOutput.m_246326_(ModBlocks.LEFT_ARROWS.get());
                        pOutput.m_246326_(ModBlocks.RIGHT_ARROW.get());
                        pOutput.m_246326_(ModBlocks.RIGHT_ARROWS.get());
                        pOutput.m_246326_(ModBlocks.HELP.get());
                        pOutput.m_246326_(ModBlocks.HELPS.get());
                        pOutput.m_246326_(ModBlocks.GRIBOUILLI.get());
                        pOutput.m_246326_(ModBlocks.RUN.get());
                        pOutput.m_246326_(ModBlocks.SMILE.get());
                        pOutput.m_246326_(ModBlocks.FLOOR_SIXTEEN.get());
                        pOutput.m_246326_(ModBlocks.NOEUILLE.get());
                        pOutput.m_246326_(ModBlocks.MRCABLE.get());
                        pOutput.m_246326_(ModBlocks.DOWN_ARROW.get());
                        pOutput.m_246326_(ModBlocks.DOWN_ARROWS.get());
                        pOutput.m_246326_(ModBlocks.JUMP.get());
                        pOutput.m_246326_(ModBlocks.PAPER_1.get());
                        pOutput.m_246326_(ModBlocks.PAPER_2.get());
                        pOutput.m_246326_(ModBlocks.PAPER_3.get());
                        pOutput.m_246326_(ModBlocks.PAPER_4.get());
                    })
                    .m_257652_());



    /**
     * Without this call the tab is never registered.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_PAINTINGS_TABS.register(eventBus);
    }
}
