/*
 * Declares the mod's sound events through a Forge DeferredRegister. Each static field calls
 * registerSoundEvents while the class initializes, and that call only queues a named supplier. The
 * SoundEvent objects are built later, when the register attached by register(eventBus) handles the
 * sound-event registry. Because register is a static method of this class, calling it first runs
 * every field initializer, so all entries are queued before the register is hooked to the bus.
 * Until registration has happened the RegistryObject fields hold no value, so get should only be
 * called on them afterwards.
 */
package fr.mivadex.mbackrooms.sound;

import fr.mivadex.mbackrooms.BackroomsMod;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    /**
     * This must stay above every field that calls registerSoundEvents. Static initializers run in
     * source order, so a field placed before it would see SOUND_EVENTS as null and the class would
     * fail to initialize. Entries are keyed under the literal namespace given here, while each
     * SoundEvent's own location comes from BackroomsMod.getModResource.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS,
            "mbackrooms");

    /**
     * Each string is both the registry path and the name passed to getModResource, and the field
     * name plays no part. Each string must be unique, because DeferredRegister rejects a repeated
     * name, and it must be a valid lowercase resource path. This group registers nine entries: the
     * bare name plus the numbers 1 to 8.
     */
    public static final RegistryObject<SoundEvent> SOUND_HOWLER = registerSoundEvents("sound_howler");
    public static final RegistryObject<SoundEvent> SOUND_HOWLER_1 = registerSoundEvents("sound_howler_1");
    public static final RegistryObject<SoundEvent> SOUND_HOWLER_2 = registerSoundEvents("sound_howler_2");
    public static final RegistryObject<SoundEvent> SOUND_HOWLER_3 = registerSoundEvents("sound_howler_3");
    public static final RegistryObject<SoundEvent> SOUND_HOWLER_4 = registerSoundEvents("sound_howler_4");
    public static final RegistryObject<SoundEvent> SOUND_HOWLER_5 = registerSoundEvents("sound_howler_5");
    public static final RegistryObject<SoundEvent> SOUND_HOWLER_6 = registerSoundEvents("sound_howler_6");
    public static final RegistryObject<SoundEvent> SOUND_HOWLER_7 = registerSoundEvents("sound_howler_7");
    public static final RegistryObject<SoundEvent> SOUND_HOWLER_8 = registerSoundEvents("sound_howler_8");
    public static final RegistryObject<SoundEvent> SOUND_SS_1 = registerSoundEvents("sound_ss_1");
    public static final RegistryObject<SoundEvent> SOUND_SS_2 = registerSoundEvents("sound_ss_2");
    public static final RegistryObject<SoundEvent> SOUND_SS_3 = registerSoundEvents("sound_ss_3");
    public static final RegistryObject<SoundEvent> SOUND_SS_4 = registerSoundEvents("sound_ss_4");
    public static final RegistryObject<SoundEvent> SOUND_SS_5 = registerSoundEvents("sound_ss_5");
    public static final RegistryObject<SoundEvent> SOUND_SS_6 = registerSoundEvents("sound_ss_6");
    public static final RegistryObject<SoundEvent> SOUND_SS_7 = registerSoundEvents("sound_ss_7");
    public static final RegistryObject<SoundEvent> SOUND_SS_8 = registerSoundEvents("sound_ss_8");
    /**
     * The spelling in these six strings is the registered id, so it must stay exactly as written
     * for anything that looks the sound up by name.
     */
    public static final RegistryObject<SoundEvent> LEVEL_TWO_ENTITY_AMBIANT_1 = registerSoundEvents("level_two_entity_ambiant_1");
    public static final RegistryObject<SoundEvent> LEVEL_TWO_ENTITY_AMBIANT_2 = registerSoundEvents("level_two_entity_ambiant_2");
    public static final RegistryObject<SoundEvent> LEVEL_TWO_ENTITY_AMBIANT_3 = registerSoundEvents("level_two_entity_ambiant_3");
    public static final RegistryObject<SoundEvent> LEVEL_TWO_ENTITY_AMBIANT_4 = registerSoundEvents("level_two_entity_ambiant_4");
    public static final RegistryObject<SoundEvent> LEVEL_TWO_ENTITY_AMBIANT_5 = registerSoundEvents("level_two_entity_ambiant_5");
    public static final RegistryObject<SoundEvent> LEVEL_TWO_ENTITY_AMBIANT_6 = registerSoundEvents("level_two_entity_ambiant_6");
    public static final RegistryObject<SoundEvent> SOUND_RAT_1 = registerSoundEvents("sound_rat_1");
    public static final RegistryObject<SoundEvent> SOUND_RAT_2 = registerSoundEvents("sound_rat_2");
    public static final RegistryObject<SoundEvent> SOUND_RAT_3 = registerSoundEvents("sound_rat_3");
    public static final RegistryObject<SoundEvent> SOUND_RAT_4 = registerSoundEvents("sound_rat_4");
    public static final RegistryObject<SoundEvent> SOUND_RAT_5 = registerSoundEvents("sound_rat_5");
    public static final RegistryObject<SoundEvent> SOUND_RAT_6 = registerSoundEvents("sound_rat_6");
    public static final RegistryObject<SoundEvent> SOUND_RAT_7 = registerSoundEvents("sound_rat_7");
    public static final RegistryObject<SoundEvent> SOUND_RAT_8 = registerSoundEvents("sound_rat_8");
    public static final RegistryObject<SoundEvent> TV = registerSoundEvents("tv");
    public static final RegistryObject<SoundEvent> BUZZING = registerSoundEvents("buzzing");
    public static final RegistryObject<SoundEvent> SMILER_IDLE = registerSoundEvents("smiler_idle");
    public static final RegistryObject<SoundEvent> SMILER_CHASING = registerSoundEvents("smiler_chasing");
    public static final RegistryObject<SoundEvent> CARDBOARD_OPENING = registerSoundEvents("cardboard_opening");
    public static final RegistryObject<SoundEvent> POOLS_CRATE_OPENING = registerSoundEvents("pools_crate_opening");
    public static final RegistryObject<SoundEvent> WHISTLE1 = registerSoundEvents("whistle1");
    public static final RegistryObject<SoundEvent> WHISTLE2 = registerSoundEvents("whistle2");
    public static final RegistryObject<SoundEvent> WHISTLE3 = registerSoundEvents("whistle3");
    public static final RegistryObject<SoundEvent> TINNITUS = registerSoundEvents("tinnitus");
    public static final RegistryObject<SoundEvent> DEATH_SCREEN_MIXIN_SOUND = registerSoundEvents("death_screen_mixin_sound");
    public static final RegistryObject<SoundEvent> LIMINAL = registerSoundEvents("liminal");
    /**
     * The field name and the registered id differ here. The id is music_disc_pools, and that
     * string, not POOLS, is what the sound is known by outside this class.
     */
    public static final RegistryObject<SoundEvent> POOLS = registerSoundEvents("music_disc_pools");
    public static final RegistryObject<SoundEvent> CHALK_1 = registerSoundEvents("chalk_1");
    public static final RegistryObject<SoundEvent> CHALK_2 = registerSoundEvents("chalk_2");
    public static final RegistryObject<SoundEvent> CHALK_3 = registerSoundEvents("chalk_3");
    public static final RegistryObject<SoundEvent> CHALK_4 = registerSoundEvents("chalk_4");
    /**
     * Numbering here starts at 00 and uses two digits, unlike the other numbered groups, giving
     * six ids from volt_fish_00 to volt_fish_05.
     */
    public static final RegistryObject<SoundEvent> VOLT_FISH_00 = registerSoundEvents("volt_fish_00");
    public static final RegistryObject<SoundEvent> VOLT_FISH_01 = registerSoundEvents("volt_fish_01");
    public static final RegistryObject<SoundEvent> VOLT_FISH_02 = registerSoundEvents("volt_fish_02");
    public static final RegistryObject<SoundEvent> VOLT_FISH_03 = registerSoundEvents("volt_fish_03");
    public static final RegistryObject<SoundEvent> VOLT_FISH_04 = registerSoundEvents("volt_fish_04");
    public static final RegistryObject<SoundEvent> VOLT_FISH_05 = registerSoundEvents("volt_fish_05");
    public static final RegistryObject<SoundEvent> HEARTBEAT_1 = registerSoundEvents("heartbeat_1");
    public static final RegistryObject<SoundEvent> HEARTBEAT_2 = registerSoundEvents("heartbeat_2");
    public static final RegistryObject<SoundEvent> HEARTBEAT_3 = registerSoundEvents("heartbeat_3");
    public static final RegistryObject<SoundEvent> LAMP_ON_1 = registerSoundEvents("lamp_on_1");
    public static final RegistryObject<SoundEvent> LAMP_ON_2 = registerSoundEvents("lamp_on_2");
    public static final RegistryObject<SoundEvent> LAMP_ON_3 = registerSoundEvents("lamp_on_3");
    public static final RegistryObject<SoundEvent> LAMP_ON_4 = registerSoundEvents("lamp_on_4");
    public static final RegistryObject<SoundEvent> LAMP_ON_5 = registerSoundEvents("lamp_on_5");
    public static final RegistryObject<SoundEvent> LAMP_ON_6 = registerSoundEvents("lamp_on_6");
    public static final RegistryObject<SoundEvent> AMBIENT_ZERO_0 = registerSoundEvents("ambient_zero_0");
    public static final RegistryObject<SoundEvent> AMBIENT_ZERO_1 = registerSoundEvents("ambient_zero_1");
    public static final RegistryObject<SoundEvent> AMBIENT_ZERO_2 = registerSoundEvents("ambient_zero_2");
    public static final RegistryObject<SoundEvent> AMBIENT_ZERO_3 = registerSoundEvents("ambient_zero_3");
    public static final RegistryObject<SoundEvent> AMBIENT_ZERO_4 = registerSoundEvents("ambient_zero_4");
    public static final RegistryObject<SoundEvent> AMBIENT_ZERO_5 = registerSoundEvents("ambient_zero_5");
    public static final RegistryObject<SoundEvent> NEWMILESTONE = registerSoundEvents("newmilestone");
    public static final RegistryObject<SoundEvent> ESCAPING = registerSoundEvents("escaping");
    public static final RegistryObject<SoundEvent> ADDING_IRON = registerSoundEvents("adding_iron");
    public static final RegistryObject<SoundEvent> SHADERS_REQ = registerSoundEvents("shaders_req");
    /**
     * As with POOLS, the id howler_jumpscare_glitch_sound, not the field name, is what registers
     * the sound.
     */
    public static final RegistryObject<SoundEvent> HOWLER_SCREAMER_GLITCH = registerSoundEvents("howler_jumpscare_glitch_sound");

    /**
     * Queues a supplier instead of creating the SoundEvent now. The lambda captures name, so the
     * same string becomes both the registry key and the event's location, and the supplier runs
     * only when the registry event fires.
     */
    private static RegistryObject<SoundEvent> registerSoundEvents(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(BackroomsMod.getModResource(name)));
    }

    /**
     * Must be called before the registry events fire. The DeferredRegister then adds every queued
     * entry when the sound-event registry is built.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
