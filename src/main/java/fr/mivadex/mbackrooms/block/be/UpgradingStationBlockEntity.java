/*
 * Holds one armor piece and counts the iron added toward upgrading it, turning a hazmat piece into
 * its reinforced version once the count reaches that piece's requirement. Callers place armor with
 * setArmor, feed iron through addIron under a 350 ms wall-clock cooldown, check isReadyToUpgrade,
 * then call upgradeArmor or removeArmor, and each of these resets the count. The armor and count
 * are written under the ArmorItem and IronCount keys for both saving and the client sync tag, and
 * matching readers restore them, so the renderer sees the same values.
 */
package fr.mivadex.mbackrooms.block.be;

import fr.mivadex.mbackrooms.block.ModBlockEntities;
import fr.mivadex.mbackrooms.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.checkerframework.checker.nullness.qual.Nullable;

public class UpgradingStationBlockEntity extends BlockEntity {
    private ItemStack armorItem = ItemStack.f_41583_;
    /**
     * Iron accepted so far for the current armor, cleared to zero whenever the armor is set,
     * removed or upgraded.
     */
    private int ironCount = 0;
    private final int IRON_NEEDED = 8;
    /**
     * Set only when an ingot is accepted and never saved, so after a reload the first addIron call
     * passes the cooldown check.
     */
    private long lastIronTime = 0; private static final long IRON_COOLDOWN = 350; // millisecondes
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(1, ItemStack.f_41583_);

    public UpgradingStationBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.UPGRADING_STATION.get(), pos, state);
        items.set(0, armorItem);
    }

    public boolean hasArmor() {
        return !armorItem.m_41619_();
    }

    /**
     * Returns the held stack, which may be empty, and leaves the station empty with the count
     * cleared.
     */
    public ItemStack removeArmor() {
        ItemStack stack = armorItem;
        armorItem = ItemStack.f_41583_;
        ironCount = 0;
        m_6596_();
        return stack;
    }

    @Nullable
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        super.handleUpdateTag(tag);
        if (tag.m_128441_("ArmorItem")) {
            this.armorItem = ItemStack.m_41712_(tag.m_128469_("ArmorItem"));
        }
        // A missing IronCount key reads as zero.
        this.ironCount = tag.m_128451_("IronCount");
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = super.m_5995_();
        // An empty stack is not written, so a missing ArmorItem key stands for an empty station.
        if (!this.armorItem.m_41619_()) {
            tag.m_128365_("ArmorItem", this.armorItem.m_41739_(new CompoundTag()));
        }
        tag.m_128405_("IronCount", this.ironCount);
        return tag;
    }

    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
        m_6596_();
        // The null check covers an entity that is not yet in a level, and the update call passes
        // the same state as both old and new.
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    public void setArmor(ItemStack stack) {
        this.armorItem = stack;
        this.ironCount = 0;
        m_6596_();
    }

    /**
     * Rejects a call made less than IRON_COOLDOWN ms after the last accepted one, any non-hazmat
     * armor, or a count already at the requirement. For example, with a helmet (needs 4) at count
     * 3, a call 400 ms after the last one succeeds and makes the count 4, and the next call fails
     * whatever its timing. Rejected calls leave lastIronTime untouched, so repeated calls do not
     * extend the wait.
     */
    public boolean addIron() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastIronTime < IRON_COOLDOWN) {
            return false;
        }
        if (!isHazmatArmor(armorItem)) {
            return false;
        }
        if (ironCount < getIronNeeded()) {
            ironCount++;
            lastIronTime = currentTime;
            m_6596_();
            return true;
        }
        return false;
    }

    public boolean isHazmatArmor(ItemStack stack) {
        return stack.m_41720_() == ModItems.HAZMAT_HELMET.get() ||
               stack.m_41720_() == ModItems.HAZMAT_CHESTPLATE.get() ||
               stack.m_41720_() == ModItems.HAZMAT_LEGGINGS.get() ||
               stack.m_41720_() == ModItems.HAZMAT_BOOTS.get();
    }

    /**
     * An empty station needs 0 and holds 0, so this also returns true when no armor is held.
     */
    public boolean isReadyToUpgrade() {
        return ironCount >= getIronNeeded();
    }

    public void upgradeArmor() {
        if (!isReadyToUpgrade()) return;
        // Stays empty unless one of the four hazmat pieces matches.
        ItemStack reinforcedArmor = ItemStack.f_41583_;
        if (armorItem.m_41720_() == ModItems.HAZMAT_HELMET.get()) {
            reinforcedArmor = new ItemStack(ModItems.REINFORCED_HAZMAT_HELMET.get());
        } else if (armorItem.m_41720_() == ModItems.HAZMAT_CHESTPLATE.get()) {
            reinforcedArmor = new ItemStack(ModItems.REINFORCED_HAZMAT_CHESTPLATE.get());
        } else if (armorItem.m_41720_() == ModItems.HAZMAT_LEGGINGS.get()) {
            reinforcedArmor = new ItemStack(ModItems.REINFORCED_HAZMAT_LEGGINGS.get());
        } else if (armorItem.m_41720_() == ModItems.HAZMAT_BOOTS.get()) {
            reinforcedArmor = new ItemStack(ModItems.REINFORCED_HAZMAT_BOOTS.get());
        }
        if (!armorItem.m_41785_().isEmpty()) {
            reinforcedArmor.m_41751_(armorItem.m_41783_());
        }
        // After the reset, addIron rejects the new piece because a reinforced item fails the
        // hazmat check.
        armorItem = reinforcedArmor;
        ironCount = 0;
        m_6596_();
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (!armorItem.m_41619_()) {
            tag.m_128365_("ArmorItem", armorItem.m_41739_(new CompoundTag()));
        }
        tag.m_128405_("IronCount", ironCount);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // The writer skips empty stacks, so an absent key means an empty slot, and the else branch
        // clears any earlier armor.
        if (tag.m_128441_("ArmorItem")) {
            armorItem = ItemStack.m_41712_(tag.m_128469_("ArmorItem"));
        } else {
            armorItem = ItemStack.f_41583_;
        }
        ironCount = tag.m_128451_("IronCount");
    }

    public ItemStack getArmorItem() { return armorItem; }
    public int getIronCount() { return ironCount; }
    /**
     * Cost per piece is 4 for the helmet, 10 for the chestplate, 7 for the leggings and 6 for the
     * boots. An empty slot or any other item needs 0.
     */
    public int getIronNeeded() {
        if (armorItem.m_41619_()) return 0;
        if (armorItem.m_41720_() == ModItems.HAZMAT_HELMET.get()) return 4;
        if (armorItem.m_41720_() == ModItems.HAZMAT_CHESTPLATE.get()) return 10;
        if (armorItem.m_41720_() == ModItems.HAZMAT_LEGGINGS.get()) return 7;
        if (armorItem.m_41720_() == ModItems.HAZMAT_BOOTS.get()) return 6;
        return 0;
    }

    @javax.annotation.Nullable
    @Override
    public Packet m_58483_() {
        return this.getUpdatePacket();
    }
}
