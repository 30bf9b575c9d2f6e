// Stand-in for Minecraft 1.20.1's DamageSources: makes the damage sources an entity takes.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    /**
     * Makes a new source on each call, keyed only by name; Minecraft's DamageSources caches
     * sources holding registered types.
     */
    private static DamageSource of(String type, Entity cause) {
        return new DamageSource(DamageTypes.key(type), cause);
    }

    /** magic */
    public DamageSource m_269425_() {
        return of("magic", null);
    }

    /** onFire */
    public DamageSource m_269387_() {
        return of("on_fire", null);
    }

    /** fellOutOfWorld */
    public DamageSource m_268989_() {
        return of("out_of_world", null);
    }

    public DamageSource inWall() {
        return new DamageSource(DamageTypes.f_268612_, null);
    }

    public DamageSource fall() {
        return of("fall", null);
    }

    public DamageSource drown() {
        return of("drown", null);
    }

    public DamageSource genericKill() {
        return of("generic_kill", null);
    }

    public DamageSource mobAttack(LivingEntity attacker) {
        return of("mob_attack", attacker);
    }
}
