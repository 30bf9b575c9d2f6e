/*
 * Declares the mod's items on one Forge DeferredRegister. Each static field pairs a registry name
 * with a supplier that builds the item, and that supplier only runs when Forge fires the item
 * registration event. The resulting RegistryObject fields are the handles other code reads with
 * get() once registration has happened. register(IEventBus) attaches the register to the mod event
 * bus and has to be called before that event fires, or none of these entries is created.
 */
package fr.mivadex.mbackrooms.item;

import fr.mivadex.mbackrooms.entity.ModEntities;
import fr.mivadex.mbackrooms.fluid.ModFluids;
import fr.mivadex.mbackrooms.item.armor.client.hazmat.ReinforcedHazmat;
import fr.mivadex.mbackrooms.item.armor.client.hazmat.ScubaHazmat;
import fr.mivadex.mbackrooms.item.armor.client.hazmat.YellowHazmat;
import fr.mivadex.mbackrooms.item.custom.BatteryItem;
import fr.mivadex.mbackrooms.item.custom.CalendarItem;
import fr.mivadex.mbackrooms.item.custom.Detector;
import fr.mivadex.mbackrooms.item.custom.HardDriveItem;
import fr.mivadex.mbackrooms.item.custom.HighCapacityHardDriveItem;
import fr.mivadex.mbackrooms.item.custom.LabDetectorItem;
import fr.mivadex.mbackrooms.item.custom.PortalDetectorItem;
import fr.mivadex.mbackrooms.item.custom.chalks.ChalkItem;
import fr.mivadex.mbackrooms.item.food.ModFoods;
import fr.mivadex.mbackrooms.sound.ModSounds;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    /**
     * Bound to the "mbackrooms" namespace, so an entry named "chalk" becomes mbackrooms:chalk.
     * This is the same literal namespace ScubaHazmat uses when it builds its texture path.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "mbackrooms");

    /**
     * ModEntities.HOWLER is handed over as a supplier rather than resolved here, so the entity
     * type only needs to exist by the time the egg is used. The two ints are the egg's background
     * and highlight colours in 0xRRGGBB form, and 0 gives a black background.
     */
    public static final RegistryObject<Item> HOWLER_SPAWN_EGG = ITEMS.register("howler_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.HOWLER, 0, 0x495025,
                    new Item.Properties()));

    public static final RegistryObject<Item> SMILER_SPAWN_EGG = ITEMS.register("smiler_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.SMILER, 0, 0x8f8f8f,
                    new Item.Properties()));

    public static final RegistryObject<Item> DEATH_RAT_SPAWN_EGG = ITEMS.register("death_rat_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.DEATH_RAT, 0, 0x502525,
                    new Item.Properties()));

    /**
     * This is the only spawn egg with a non-zero background colour. The registry name ss_spawn_egg
     * is the key that saved stacks and data files refer to, so it has to stay as is for them to
     * keep matching.
     */
    public static final RegistryObject<Item> SS_SPAWN_EGG = ITEMS.register("ss_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.SKIN_STEALER, 0x120f0d, 0x877872,
                    new Item.Properties()));

    /**
     * All four consumables share one shape: a plain Item whose properties take an entry from
     * ModFoods through m_41489_ and the value 16 through m_41487_.
     */
    public static final RegistryObject<Item> ALMOND_WATER = ITEMS.register("almond_water",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.ALMOND_WATER).m_41487_(16)));

    public static final RegistryObject<Item> WATER_CAN = ITEMS.register("water_can",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.WATER_CAN).m_41487_(16)));

    public static final RegistryObject<Item> FOOD_CAN = ITEMS.register("food_can",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.FOOD_CAN).m_41487_(16)));

    public static final RegistryObject<Item> JUICE = ITEMS.register("juice",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.JUICE).m_41487_(16)));

    // hazmat armor
    public static final RegistryObject<YellowHazmat> HAZMAT_HELMET = ITEMS.register("hazmat_helmet",
            () -> new YellowHazmat(ModArmorMaterials.HAZMAT, ArmorItem.Type.HELMET, new Item.Properties()));

    /**
     * The field type is the armor subclass rather than Item, so get() returns a YellowHazmat
     * without a cast. All four pieces share ModArmorMaterials.HAZMAT and differ only in their
     * ArmorItem.Type.
     */
    public static final RegistryObject<YellowHazmat> HAZMAT_CHESTPLATE = ITEMS.register("hazmat_chestplate",
            () -> new YellowHazmat(ModArmorMaterials.HAZMAT, ArmorItem.Type.CHESTPLATE, new Item.Properties()));

    public static final RegistryObject<YellowHazmat> HAZMAT_LEGGINGS = ITEMS.register("hazmat_leggings",
            () -> new YellowHazmat(ModArmorMaterials.HAZMAT, ArmorItem.Type.LEGGINGS, new Item.Properties()));

    public static final RegistryObject<YellowHazmat> HAZMAT_BOOTS = ITEMS.register("hazmat_boots",
            () -> new YellowHazmat(ModArmorMaterials.HAZMAT, ArmorItem.Type.BOOTS, new Item.Properties()));

    // reinforced hazmat armor
    public static final RegistryObject<ReinforcedHazmat> REINFORCED_HAZMAT_HELMET = ITEMS.register("reinforced_hazmat_helmet",
            () -> new ReinforcedHazmat(ModArmorMaterials.REINFORCED, ArmorItem.Type.HELMET, new Item.Properties()));

    /**
     * Follows the same four-slot pattern as the yellow set, with ModArmorMaterials.REINFORCED
     * supplying the material that ArmorItem reads for this set.
     */
    public static final RegistryObject<ReinforcedHazmat> REINFORCED_HAZMAT_CHESTPLATE = ITEMS.register("reinforced_hazmat_chestplate",
            () -> new ReinforcedHazmat(ModArmorMaterials.REINFORCED, ArmorItem.Type.CHESTPLATE, new Item.Properties()));

    public static final RegistryObject<ReinforcedHazmat> REINFORCED_HAZMAT_LEGGINGS = ITEMS.register("reinforced_hazmat_leggings",
            () -> new ReinforcedHazmat(ModArmorMaterials.REINFORCED, ArmorItem.Type.LEGGINGS, new Item.Properties()));

    public static final RegistryObject<ReinforcedHazmat> REINFORCED_HAZMAT_BOOTS = ITEMS.register("reinforced_hazmat_boots",
            () -> new ReinforcedHazmat(ModArmorMaterials.REINFORCED, ArmorItem.Type.BOOTS, new Item.Properties()));

    // scuba hazmat armor
    public static final RegistryObject<ScubaHazmat> SCUBA_HAZMAT_HELMET = ITEMS.register("scuba_hazmat_helmet",
            () -> new ScubaHazmat(ModArmorMaterials.SCUBA, ArmorItem.Type.HELMET, new Item.Properties()));

    /**
     * The scuba pieces are ScubaHazmat instances, which draw their own model and return one
     * texture for every slot.
     */
    public static final RegistryObject<ScubaHazmat> SCUBA_HAZMAT_CHESTPLATE = ITEMS.register("scuba_hazmat_chestplate",
            () -> new ScubaHazmat(ModArmorMaterials.SCUBA, ArmorItem.Type.CHESTPLATE, new Item.Properties()));

    public static final RegistryObject<ScubaHazmat> SCUBA_HAZMAT_LEGGINGS = ITEMS.register("scuba_hazmat_leggings",
            () -> new ScubaHazmat(ModArmorMaterials.SCUBA, ArmorItem.Type.LEGGINGS, new Item.Properties()));

    public static final RegistryObject<ScubaHazmat> SCUBA_HAZMAT_BOOTS = ITEMS.register("scuba_hazmat_boots",
            () -> new ScubaHazmat(ModArmorMaterials.SCUBA, ArmorItem.Type.BOOTS, new Item.Properties()));


    /**
     * The arguments are the comparator output, the sound supplier, the properties and the length
     * in ticks. 2780 ticks at 20 per second is 139 seconds, which is how long the jukebox treats
     * the disc as playing.
     */
    public static final RegistryObject<Item> MUSIC_DISC_LIMINAL = ITEMS.register("music_disc_liminal",
            () -> new RecordItem(6, ModSounds.LIMINAL, new Item.Properties()
                    .m_41487_(1), 2780));

    /**
     * 3880 ticks is 194 seconds. Both discs give the same comparator output of 6.
     */
    public static final RegistryObject<Item> MUSIC_DISC_POOLS = ITEMS.register("music_disc_pools",
            () -> new RecordItem(6, ModSounds.POOLS, new Item.Properties()
                    .m_41487_(1), 3880));


    /**
     * Each chalk is the same ChalkItem class, told its colour by a DyeColor. The uncoloured
     * "chalk" is the white one, and m_41487_(1) is applied to all seven.
     */
    public static final RegistryObject<Item> CHALK = ITEMS.register("chalk",
            () -> new ChalkItem(new Item.Properties().m_41487_(1), DyeColor.WHITE));

    public static final RegistryObject<Item> RED_CHALK = ITEMS.register("red_chalk",
            () -> new ChalkItem(new Item.Properties().m_41487_(1), DyeColor.RED));

    public static final RegistryObject<Item> BLUE_CHALK = ITEMS.register("blue_chalk",
            () -> new ChalkItem(new Item.Properties().m_41487_(1), DyeColor.BLUE));

    public static final RegistryObject<Item> GREEN_CHALK = ITEMS.register("green_chalk",
            () -> new ChalkItem(new Item.Properties().m_41487_(1), DyeColor.GREEN));

    public static final RegistryObject<Item> YELLOW_CHALK = ITEMS.register("yellow_chalk",
            () -> new ChalkItem(new Item.Properties().m_41487_(1), DyeColor.YELLOW));

    public static final RegistryObject<Item> PURPLE_CHALK = ITEMS.register("purple_chalk",
            () -> new ChalkItem(new Item.Properties().m_41487_(1), DyeColor.PURPLE));

    public static final RegistryObject<Item> BLACK_CHALK = ITEMS.register("black_chalk",
            () -> new ChalkItem(new Item.Properties().m_41487_(1), DyeColor.BLACK));

    /**
     * The storage, power and detector items each get their own Item subclass with m_41487_(1).
     * Their behaviour lives in those classes, not in these properties.
     */
    public static final RegistryObject<Item> HARD_DRIVE = ITEMS.register("hard_drive",
            () -> new HardDriveItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> HIGH_CAPACITY_HARD_DRIVE = ITEMS.register("high_capacity_hard_drive",
            () -> new HighCapacityHardDriveItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> BATTERY = ITEMS.register("battery",
            () -> new BatteryItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> PORTAL_DETECTOR = ITEMS.register("portal_detector",
            () -> new PortalDetectorItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> LAB_DETECTOR = ITEMS.register("lab_detector",
            () -> new LabDetectorItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> DETECTOR = ITEMS.register("detector",
            () -> new Detector(new Item.Properties().m_41487_(1)));

    /**
     * CALENDAR and FLOPPY_DISK are the only entries that also pass Rarity.UNCOMMON, through
     * m_41497_.
     */
    public static final RegistryObject<Item> CALENDAR = ITEMS.register("calendar",
            () -> new CalendarItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));

    public static final RegistryObject<Item> FLOPPY_DISK = ITEMS.register("floppy_disk",
            () -> new Item(new Item.Properties().m_41487_(8).m_41497_(Rarity.UNCOMMON)));

    /**
     * PAPER_CODE and MBM_INDICATOR are plain Item instances with no subclass of their own.
     */
    public static final RegistryObject<Item> PAPER_CODE = ITEMS.register("paper_code",
            () -> new Item(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> MBM_INDICATOR = ITEMS.register("mbm_indicator",
            () -> new Item(new Item.Properties().m_41487_(1)));

    /**
     * The bucket takes the source fluid as a supplier, so the fluid is resolved when the bucket is
     * used rather than when this lambda runs.
     */
    public static final RegistryObject<Item> ACIDIFIED_WATER_BUCKET = ITEMS.register("acidified_water_bucket",
            () -> new BucketItem(ModFluids.SOURCE_ACIDIFIED_WATER, new Item.Properties()
                    .m_41487_(1).m_41495_(Items.f_42446_)));

    /**
     * Call this once during mod construction with the mod event bus. It adds the
     * DeferredRegister's listener, which creates every entry above when the item registration
     * event fires.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
