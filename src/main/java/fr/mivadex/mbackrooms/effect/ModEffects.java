/*
 * Declares the mod's five mob effects on one DeferredRegister under the mbackrooms namespace. The
 * static fields queue their suppliers as the class initialises, and register(eventBus) then
 * attaches the whole register to the given bus.
 */
package fr.mivadex.mbackrooms.effect;

import fr.mivadex.mbackrooms.effect.custom.AcidBurnEffect;
import fr.mivadex.mbackrooms.effect.custom.CameraShakeMobEffect;
import fr.mivadex.mbackrooms.effect.custom.ElectrifiedMobEffect;
import fr.mivadex.mbackrooms.effect.custom.LeptospirosisEffect;
import fr.mivadex.mbackrooms.effect.custom.ScubifiedEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    /**
     * Every effect below is queued on this register during static initialisation, so all five are
     * known before register hands it to the bus.
     */
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "mbackrooms");

    public static final RegistryObject<MobEffect> LEPTOSPIROSIS = EFFECTS.register("leptospirosis",
            LeptospirosisEffect::new);
    public static final RegistryObject<MobEffect> CAMERA_SHAKE = EFFECTS.register("camera_shake",
            CameraShakeMobEffect::new);
    public static final RegistryObject<MobEffect> ELECTRIFIED = EFFECTS.register("electrified",
            ElectrifiedMobEffect::new);
    public static final RegistryObject<MobEffect> SCUBIFIED = EFFECTS.register("scubified",
            ScubifiedEffect::new);
    /**
     * The field is named ACIDBURN_EFFECT, but its registry path is "acidburn", and lookups by id
     * use the path.
     */
    public static final RegistryObject<MobEffect> ACIDBURN_EFFECT = EFFECTS.register("acidburn",
            AcidBurnEffect::new);

    /**
     * This should be called once with the mod event bus during setup. Until that registration has
     * run, get() on any field above has no effect to return.
     */
    public static void register(IEventBus eventBus) {
        EFFECTS.register(eventBus);
    }
}
