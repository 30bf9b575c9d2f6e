/*
 * Acts as the terminal's block entity: it opens a TerminalMenu and keeps no data of its own. The
 * menu factory passes the menu a container access built from the inherited f_58857_ and f_58858_
 * fields. The save and load overrides only defer to the superclass.
 */
package fr.mivadex.mbackrooms.block.be;

import fr.mivadex.mbackrooms.block.ModBlockEntities;
import fr.mivadex.mbackrooms.block.be.menu.TerminalMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TerminalBlockEntity extends BlockEntity implements MenuProvider {
    public TerminalBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.TERMINAL.get(), pos, state);
    }

    /**
     * Does nothing on each call, so the terminal has no per-tick behaviour.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, TerminalBlockEntity be) {
    }

    @Override
    public Component m_5446_() {
        // The title is a fixed string and does not depend on any state.
        return Component.m_237113_("Terminal");
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player player) {
        return new TerminalMenu(id, playerInventory, ContainerLevelAccess.m_39289_(this.f_58857_, this.f_58858_));
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        // Writes nothing beyond what the superclass writes, so reloading restores no terminal
        // state.
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
    }
}
