/*
 * Declares the mod's configuration schema with ForgeConfigSpec. A static initializer walks one
 * shared builder through seven named sections and defines each boolean, int and double value with
 * its key and default, plus an allowed range for the numbers. It then builds SPEC from them. The
 * value handles are read and written elsewhere; ConfigScreen, for example, binds its toggles and
 * sliders to these fields and calls SPEC.save(). Every field is assigned in the static block, so
 * any new key has to be defined there before the final build.
 */
package fr.mivadex.mbackrooms.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BackroomsConfig {

    /**
     * Shared builder that the static block pushes into and pops out of; keys defined between a
     * push and its pop are nested under that section name.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * Assigned only by the build at the end of the static block, after every value has been
     * defined.
     */
    public static final ForgeConfigSpec SPEC;

    /**
     * Each handle is bound to a single key of SPEC and is used to read and write that key's value.
     */
    public static final ForgeConfigSpec.BooleanValue ALLOW_WIKI;
    public static final ForgeConfigSpec.BooleanValue ALLOW_ENTERING_BACKROOMS_BY_SUFFOCATION;
    public static final ForgeConfigSpec.BooleanValue ALLOW_RANDOM_ENTERING_BACKROOMS_USING_NETHER_PORTALS;
    public static final ForgeConfigSpec.BooleanValue ALLOW_RANDOM_ENTERING_BACKROOMS_BY_SLEEPING;
    public static final ForgeConfigSpec.BooleanValue SET_SPAWN_POINT_WHEN_ENTERING_BACKROOMS;
    public static final ForgeConfigSpec.IntValue MAX_SUFFOCATING_CHANCE;
    public static final ForgeConfigSpec.IntValue MAX_SLEEPING_CHANCE;
    public static final ForgeConfigSpec.IntValue MAX_NETHER_PORTAL_CHANCE;
    public static final ForgeConfigSpec.BooleanValue ENABLE_HOWLER_SHAKING_EFFECT;
    public static final ForgeConfigSpec.DoubleValue MIN_HOWLER_SHAKE_INTENSITY;
    public static final ForgeConfigSpec.DoubleValue MAX_HOWLER_SHAKE_INTENSITY;
    public static final ForgeConfigSpec.DoubleValue RAT_INFECTION_CHANCE;
    public static final ForgeConfigSpec.IntValue SANITY_DECREASE_INTERVAL;
    public static final ForgeConfigSpec.BooleanValue PARTIAL_LOOT_KEEPING;
    public static final ForgeConfigSpec.DoubleValue PARTIAL_LOOT_KEEPING_PERCENTAGE;
    public static final ForgeConfigSpec.BooleanValue RESPAWN_NEAR_FRIEND;
    public static final ForgeConfigSpec.IntValue RESPAWN_NEAR_FRIEND_CHECK_FREQ;
    public static final ForgeConfigSpec.BooleanValue PHOTOSENSITIVITY_WARNING;

    public static final ForgeConfigSpec.BooleanValue FLASH_ENABLED;
    public static final ForgeConfigSpec.BooleanValue JUMPSCARE_ENABLED;


    static {
        // Each push is closed by a pop before the next section opens, so no section nests inside
        // another.
        BUILDER.push("General Settings");
        ALLOW_WIKI = BUILDER.comment("Allow player to open the wiki screen (default = true)")
                .define("allowWiki", true);
        ALLOW_ENTERING_BACKROOMS_BY_SUFFOCATION = BUILDER.comment("Allow entering the Backrooms by suffocating in blocks (default = true)")
                .define("allowEnteringBackroomsBySuffocationInBlocks", true);
        ALLOW_RANDOM_ENTERING_BACKROOMS_USING_NETHER_PORTALS = BUILDER.comment("Allow random entering the Backrooms using Nether Portals (default = true)")
                .define("allowRandomEnteringBackroomsUsingNetherPortals", true);
        ALLOW_RANDOM_ENTERING_BACKROOMS_BY_SLEEPING = BUILDER.comment("Allow random entering the Backrooms by sleeping (default = true)")
                .define("allowRandomEnteringBackroomsBySleeping", true);
        SET_SPAWN_POINT_WHEN_ENTERING_BACKROOMS = BUILDER.comment("Set spawnpoint in the Backrooms when entering them (default = true)")
                        .define("setSpawpointWhenEnteringBackrooms", true);
        // The bounds 0 to 8 are repeated as the slider bounds in ConfigScreen, so a change here
        // has to be made there too; the same holds for every defineInRange below.
        MAX_SUFFOCATING_CHANCE = BUILDER.comment("Max chance for entering the Backrooms by suffocating (default = 3)")
                .defineInRange("maxSuffocatingChance", 3, 0, 8);
        MAX_SLEEPING_CHANCE = BUILDER.comment("Max chance for entering the Backrooms by sleeping (default = 127)")
                .defineInRange("maxSleepingChance", 127, 0, 255);
        MAX_NETHER_PORTAL_CHANCE = BUILDER.comment("Max chance for entering the Backrooms using Nether Portals (default = 199)")
                .defineInRange("maxNetherPortalChance", 199, 0, 255);
        BUILDER.pop();

        BUILDER.push("Entities Settings");
        ENABLE_HOWLER_SHAKING_EFFECT = BUILDER.comment("Enable the Howler shaking effect (default = true)")
                .define("enableHowlerShakingEffect", true);
        // Each intensity bound is checked only against 0.0 to 1.0, not against the other bound.
        MIN_HOWLER_SHAKE_INTENSITY = BUILDER.comment("Minimum intensity of the Howler shake effect (default = 0.1)")
                .defineInRange("minHowlerShakeIntensity", 0.1, 0.0, 1.0);
        MAX_HOWLER_SHAKE_INTENSITY = BUILDER.comment("Maximum intensity of the Howler shake effect (default = 1.0)")
                .defineInRange("maxHowlerShakeIntensity", 1.0, 0.0, 1.0);
        RAT_INFECTION_CHANCE = BUILDER.comment("Chance of rat infection (default = 0.50)")
                .defineInRange("ratInfectionChance", 0.50, 0.0, 1.0);
        BUILDER.pop();

        BUILDER.push("Loot Settings");
        PARTIAL_LOOT_KEEPING = BUILDER.comment("Enable partial loot keeping (default = true)")
                .define("partialLootKeeping", true);
        // Stored as a fraction from 0.0 to 1.0, so the default 0.30 means 30 percent.
        PARTIAL_LOOT_KEEPING_PERCENTAGE = BUILDER.comment("Percentage of loot kept when partial loot keeping is enabled (default = 0.30)")
                .defineInRange("partialLootKeepingPercentage", 0.30, 0.0, 1.0);
        BUILDER.pop();

        BUILDER.push("Sanity Settings");
        // Allowed range is 5 to 32 with a default of 10, the same bounds the sanity slider in
        // ConfigScreen uses.
        SANITY_DECREASE_INTERVAL = BUILDER.comment("Sanity decrease interval (Automatically multiplied by 10) (default = 10)")
                .defineInRange("sanityDecreaseInterval", 10, 5, 32);
        BUILDER.pop();

        BUILDER.push("JumpsScares Settings");
        JUMPSCARE_ENABLED = BUILDER.comment("Enable jumpscares")
                .define("jumpscareEnabled", true);
        FLASH_ENABLED = BUILDER.comment("Enable the flash effect in the jumpscares")
                .define("flashEnabled", true);
        BUILDER.pop();

        BUILDER.push("EXPERIMENTAL");
        BUILDER.comment("Things here might not work or cause bugs !!!");
        // Off by default, unlike the other toggles; its check interval below is given in seconds,
        // from 10 to 32.
        RESPAWN_NEAR_FRIEND = BUILDER.comment("Allow players to respawn near their 'preferred' partner (EXPERIMENTAL) (default = false)")
                .define("respawnNearFriend", false);
        RESPAWN_NEAR_FRIEND_CHECK_FREQ = BUILDER.comment("Time (in: s) between each 'preferred' partner verification (EXPERIMENTAL) (default = 20)")
                .defineInRange("respawnNearFriendCheckFreq", 20, 10, 32);
        BUILDER.pop();

        BUILDER.push("PHOTOSENSITIVITY WARNING !!!");
        // Defaults to false, the only boolean outside EXPERIMENTAL that does.
        PHOTOSENSITIVITY_WARNING = BUILDER.comment("A value that displays or not the PhotosensitivityWarningScreen")
                .define("photosensitivityWarningDisplayed", false);
        BUILDER.pop();

        // Must come after the last pop, so that every section is closed and every defined value is
        // part of the built spec.
        SPEC = BUILDER.build();
    }
}
