// Stand-in for Minecraft 1.20.1's SoundEvents: vanilla sounds, registered under their vanilla ids.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class SoundEvents {
    /** ANVIL_USE */
    public static final SoundEvent f_11668_ = register("block.anvil.use");
    /** ARMOR_EQUIP_LEATHER */
    public static final SoundEvent f_11678_ = register("item.armor.equip_leather");
    /** AMBIENT_CAVE */
    public static final Holder.Reference<SoundEvent> f_11689_ = new Holder.Reference<>(
            ResourceKey.m_135785_(ForgeRegistries.SOUND_EVENTS.getRegistryKey(), new ResourceLocation("ambient.cave")),
            register("ambient.cave"));
    /** BUNDLE_DROP_CONTENTS */
    public static final SoundEvent f_11794_ = register("item.bundle.drop_contents");
    /** CHEST_OPEN */
    public static final SoundEvent f_12010_ = register("block.chest.open");
    /** IRON_DOOR_CLOSE */
    public static final SoundEvent f_12055_ = register("block.iron_door.close");
    /** IRON_DOOR_OPEN */
    public static final SoundEvent f_12056_ = register("block.iron_door.open");
    /** PLAYER_BURP */
    public static final SoundEvent f_12321_ = register("entity.player.burp");
    /** WOOD_BREAK */
    public static final SoundEvent f_12630_ = register("block.wood.break");

    /**
     * Registers straight into Forge's sound registry as the class loads; Minecraft registers
     * vanilla sounds in its built-in sound registry.
     */
    private static SoundEvent register(String id) {
        SoundEvent sound = SoundEvent.m_262824_(new ResourceLocation(id));
        ((ForgeRegistry<SoundEvent>) ForgeRegistries.SOUND_EVENTS).register(sound.m_11660_(), sound);
        return sound;
    }
}
