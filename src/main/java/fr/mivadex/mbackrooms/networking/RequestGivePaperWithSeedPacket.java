/*
 * Trades floppy disks from a player's inventory for a named code paper item. handle runs on the
 * server thread for the sending player and asks consumeFloppyDisksServer to remove the disks. Only
 * when that succeeds does it call givePaperWithSeed; otherwise the player gets an error message
 * with an icon and nothing is taken.
 */
package fr.mivadex.mbackrooms.networking;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.item.ModItems;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class RequestGivePaperWithSeedPacket {
    /**
     * Minimum charge: the handler never takes fewer disks than this, whatever count the packet
     * carries.
     */
    private static final int DISKS_REQUIRED = 8;

    private final int disksNeeded;

    public RequestGivePaperWithSeedPacket() {
        this.disksNeeded = DISKS_REQUIRED;
    }

    public RequestGivePaperWithSeedPacket(int disksNeeded) {
        this.disksNeeded = disksNeeded;
    }

    public static RequestGivePaperWithSeedPacket decode(FriendlyByteBuf buf) {
        int amount = buf.readInt();
        return new RequestGivePaperWithSeedPacket(amount);
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(this.disksNeeded);
    }

    public static void handle(RequestGivePaperWithSeedPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // Without a sending player the work does nothing. Otherwise the charge is the larger
            // of the packet's count and DISKS_REQUIRED: a packet carrying 3 costs 8 disks, and one
            // carrying 12 costs 12.
            if (player != null) {
                // Take the requested floppy disks amount for Code Paper
                if (consumeFloppyDisksServer(player, Math.max(msg.disksNeeded, DISKS_REQUIRED))) {
                    givePaperWithSeed(player);
                } else {
                    // Advert player they do not have enough disks
                    MutableComponent errorIcon = Component.m_237113_(".").m_130948_(Style.f_131099_.m_131150_(BackroomsMod.getModResource("icons")));
                    MutableComponent errorMsg = Component.m_237119_().m_7220_(errorIcon).m_130946_(" §cI need 8 disks to do that...");
                    player.m_5661_(errorMsg, true);
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * Removes exactly amount floppy disks in two passes. The first pass only totals disks across
     * all slots and returns false without touching the inventory when they fall short, so a failed
     * request costs nothing.
     */
    private static boolean consumeFloppyDisksServer(Player player, int amount) {
        Inventory playerInv = player.m_150109_();
        int removed = 0;

        // Don't take any disks unless the player has enough
        int available = 0;
        for (int i = 0; i < playerInv.m_6643_(); i++) {
            ItemStack stack = playerInv.m_8020_(i);
            if (stack.m_41720_() == ModItems.FLOPPY_DISK.get()) {
                available += stack.m_41613_();
            }
        }
        if (available < amount) {
            return false;
        }

        // The second pass walks slots in index order. A stack no larger than what is still owed is
        // counted whole and its slot overwritten; a larger stack gives only the remainder. Example
        // for 8 with stacks of 5 then 6: the 5 is taken (removed 5), the 6 gives 3 and keeps 3,
        // removed reaches 8 and the method returns true.
        for (int i = 0; i < playerInv.m_6643_(); i++) {
            ItemStack stack = playerInv.m_8020_(i);
            if (stack.m_41720_() == ModItems.FLOPPY_DISK.get()) {
                int count = stack.m_41613_();

                if (count <= amount - removed) {
                    removed += count;
                    playerInv.m_6836_(i, ItemStack.f_41583_);
                } else {
                    stack.m_41774_(amount - removed);
                    removed = amount;
                }

                if (removed >= amount) {
                    playerInv.m_6596_();
                    return true;
                }
            }
        }

        playerInv.m_6596_();
        return removed >= amount;
    }

    private static void givePaperWithSeed(Player player) {
        // Confirm it's executed serverside
        if (player.m_9236_().m_5776_()) return;

        // Create Code Paper with seed
        ItemStack paper = new ItemStack(ModItems.PAPER_CODE.get());
        // The paper's tag stores a fixed string under the key Code, the same for every player.
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Code", "1561945641235189");
        paper.m_41751_(tag);

        // Set Code Paper's name
        MutableComponent nameIcon = Component.m_237113_(":").m_130948_(Style.f_131099_.m_131150_(BackroomsMod.getModResource("icons")));
        MutableComponent nameMsg = Component.m_237119_().m_7220_(nameIcon).m_130946_(" Code");
        paper.m_41714_(nameMsg);

        // Give Code Paper to player
        if (!player.m_150109_().m_36054_(paper))
            player.m_36176_(paper, false);
    }
}
