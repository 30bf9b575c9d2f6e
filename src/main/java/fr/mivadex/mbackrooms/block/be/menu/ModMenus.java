/*
 * Registers the terminal menu type under the "mbackrooms" namespace through a deferred register,
 * which only takes effect once register has attached it to the given event bus; the factory
 * ignores the extra data buffer and builds each TerminalMenu with the
 * ContainerLevelAccess.f_39287_ constant.
 */
package fr.mivadex.mbackrooms.block.be.menu;

import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "mbackrooms");

    public static final RegistryObject<MenuType<TerminalMenu>> TERMINAL_MENU = MENUS.register("terminal_menu",
            () -> IForgeMenuType.create((windowId, playerInv, data) -> {
                return new TerminalMenu(windowId, playerInv, ContainerLevelAccess.f_39287_);
            }));

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
