// Stand-in for Minecraft 1.20.1's Player: profile, inventory, abilities; hands and armor come from the inventory.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
    private static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_(null, null).m_20699_(0.6F, 1.8F).m_20712_("player");
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    /** inventoryMenu */
    public final InventoryMenu f_36095_;

    public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
        super(TYPE, level);
        this.gameProfile = gameProfile;
        this.f_36095_ = new InventoryMenu(inventory, !level.f_46443_, this);
        this.uuid = gameProfile.getId();
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, 0.0F);
    }

    /** getGameProfile */
    public GameProfile m_36316_() {
        return gameProfile;
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(gameProfile.getName());
    }

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    /** getAbilities */
    public Abilities m_150110_() {
        return abilities;
    }

    /** getScore: the stand-in gives no experience, so it stays 0 */
    public int m_36344_() {
        return 0;
    }

    /** isCreative */
    public boolean m_7500_() {
        return abilities.f_35937_;
    }

    /** isSpectator: the stand-in has no spectator mode */
    public boolean m_5833_() {
        return false;
    }

    @Override
    public SoundSource m_5720_() {
        return SoundSource.PLAYERS;
    }

    /** playSound: heard by the players near, but not this one */
    @Override
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        m_9236_().m_5594_(this, m_20183_(), sound, m_5720_(), volume, pitch);
    }

    /** playNotifySound: the sound only this player hears */
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        // The null excluded player makes everyone nearby hear it. In Minecraft the base Player
        // plays nothing, and the server player sends it to this player only.
        m_9236_().m_5594_(null, m_20183_(), sound, source, volume, pitch);
    }

    /** sendSystemMessage */
    public void m_213846_(Component message) {
        m_5661_(message, false);
    }

    /** displayClientMessage */
    public void m_5661_(Component message, boolean actionBar) {
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        if (slot == EquipmentSlot.MAINHAND) return m_150109_().f_35974_.get(m_150109_().selected);
        if (slot == EquipmentSlot.OFFHAND) return m_150109_().offhand.get(0);
        return m_150109_().armor.get(slot.ordinal() - 2);
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) m_150109_().f_35974_.set(m_150109_().selected, stack);
        else m_150109_().offhand.set(0, stack);
    }

    @Override
    protected void m_5907_() {
        // Items with Curse of Vanishing are dropped here too. Minecraft destroys them before
        // dropping the inventory.
        if (m_9236_().m_46469_().m_46207_(GameRules.f_46133_)) return;
        for (int i = 0; i < m_150109_().m_6643_(); i++) {
            m_36176_(m_150109_().m_8020_(i), true);
            m_150109_().m_6836_(i, ItemStack.f_41583_);
        }
    }

    /** addItem */
    public boolean m_36356_(ItemStack stack) {
        return m_150109_().m_36054_(stack);
    }

    /** drop */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        // Sets no pickup delay or thrower and ignores includeThrowerName. Minecraft sets a 40-tick
        // pickup delay and, when asked, the thrower.
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        m_9236_().m_7967_(item);
        return item;
    }
}
