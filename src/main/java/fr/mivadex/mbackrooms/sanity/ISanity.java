/*
 * Declares an entity's sanity as a Forge capability, with a read, an absolute set, and relative
 * add and remove operations.
 */
package fr.mivadex.mbackrooms.sanity;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public interface ISanity {

    Capability<ISanity> CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});

    int getSanity();

    void setSanity(int sanityValue);

    void addSanity(int amount);

    void removeSanity(int amount);
}
