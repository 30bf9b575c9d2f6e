// Stand-in for Minecraft 1.20.1's Inventory: a player's 36 item slots, 4 armor slots and offhand slot.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    /** items */
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    final NonNullList<ItemStack> armor = NonNullList.m_122780_(4, ItemStack.f_41583_);
    final NonNullList<ItemStack> offhand = NonNullList.m_122780_(1, ItemStack.f_41583_);
    /**
     * Stays 0, so the main hand is always the first slot. Minecraft changes it with the hotbar
     * selection.
     */
    final int selected = 0;
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, armor, offhand);

    public Inventory(Player player) {
    }

    /** getContainerSize */
    public int m_6643_() {
        return f_35974_.size() + armor.size() + offhand.size();
    }

    /** getItem */
    public ItemStack m_8020_(int slot) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) return list.get(slot);
            slot -= list.size();
        }
        return ItemStack.f_41583_;
    }

    /** setItem */
    public void m_6836_(int slot, ItemStack stack) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) {
                list.set(slot, stack);
                return;
            }
            slot -= list.size();
        }
    }

    /** setChanged: nothing to save in the stand-in */
    public void m_6596_() {
    }

    /** getArmor */
    public ItemStack m_36052_(int slot) {
        return armor.get(slot);
    }

    /** add */
    public boolean m_36054_(ItemStack stack) {
        // Puts the whole stack into the first empty slot. Minecraft first merges it into matching
        // stacks and caps each at the max stack size.
        if (stack.m_41619_()) return false;
        for (int i = 0; i < f_35974_.size(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, stack.m_41777_());
                stack.m_41764_(0);
                return true;
            }
        }
        return false;
    }

    /** contains */
    public boolean m_36063_(ItemStack stack) {
        for (NonNullList<ItemStack> list : compartments) {
            for (ItemStack s : list) {
                if (!s.m_41619_() && s.m_41720_() == stack.m_41720_()) return true;
            }
        }
        return false;
    }

    /** countItem */
    public int m_18947_(Item item) {
        int count = 0;
        for (int i = 0; i < m_6643_(); i++) {
            ItemStack s = m_8020_(i);
            if (s.m_41720_() == item) count += s.m_41613_();
        }
        return count;
    }
}
