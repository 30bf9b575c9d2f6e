package fr.mivadex.mbackrooms.block.be.menu;

import fr.mivadex.mbackrooms.block.ModBlocks;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;

/**
 * The terminal's menu. It has no slots: the terminal screen only shows text, so the menu only
 * ties the screen to the terminal block it was opened from.
 */
public class TerminalMenu extends AbstractContainerMenu {
    private final ContainerLevelAccess access;

    public TerminalMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) {
        super(ModMenus.TERMINAL_MENU.get(), containerId);
        this.access = access;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Valid while the terminal is still there and the player stays within reach. The client
        // copy uses ContainerLevelAccess.f_39287_, which always counts as valid.
        return m_38889_(this.access, player, ModBlocks.TERMINAL.get());
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // No slots, so shift-clicking never moves anything.
        return ItemStack.f_41583_;
    }
}
