// Stand-in for Forge's ForgeVersion: the Forge build the host runs, 47.4.0 unless the host is told
// another (system property forge.version).
package net.minecraftforge.versions.forge;

public final class ForgeVersion {
    public static String getVersion() {
        return System.getProperty("forge.version", "47.4.0");
    }
}
