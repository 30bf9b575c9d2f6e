/*
 * Decides whether the running Forge build is at least the required build. It parses both versions
 * as major.minor.patch integers and compares them in that order. isForgeVersionCompatible logs the
 * check and strips any leading game-version segment from the reported string. It returns false
 * instead of throwing on a short or non-numeric version or on any exception.
 */
package fr.mivadex.mbackrooms.forgeIncompat;

import fr.mivadex.mbackrooms.BackroomsMod;

import net.minecraftforge.versions.forge.ForgeVersion;

public class ForgeVersionVerifier {

    /**
     * This value must stay in numeric X.Y.Z form, because it is split on dots and each of its
     * first three parts is parsed as an int.
     */
    public static final String REQUIRED_FORGE_VERSION = "47.4.0";

    public static boolean isForgeVersionCompatible() {
        String currentForgeVersion = ForgeVersion.getVersion();

        BackroomsMod.LOGGER.info("Backrooms Mod: Performing Forge version compatibility check.");
        BackroomsMod.LOGGER.info("Current Forge Version: " + currentForgeVersion);
        // The 1.20.1- prefix appears only in the log text; the comparison below uses the build
        // number alone.
        BackroomsMod.LOGGER.info("Required Forge Version: 1.20.1-" + REQUIRED_FORGE_VERSION + " or higher.");

        try {
            String[] requiredParts = REQUIRED_FORGE_VERSION.split("\\.");
            int requiredMajor = Integer.parseInt(requiredParts[0]);
            int requiredMinor = Integer.parseInt(requiredParts[1]);
            int requiredPatch = Integer.parseInt(requiredParts[2]);

            String actualForgeVersionString;
            // For "1.20.1-47.4.0" the second hyphen segment, "47.4.0", is compared. A string
            // without a hyphen is used as it is.
            String[] versionSegments = currentForgeVersion.split("-");
            if (versionSegments.length >= 2) {
                actualForgeVersionString = versionSegments[1];
            } else {
                actualForgeVersionString = currentForgeVersion;
            }

            String[] currentParts = actualForgeVersionString.split("\\.");
            if (currentParts.length < 3) {
                BackroomsMod.LOGGER.error("Backrooms Mod: Failed to parse current Forge build version '" + actualForgeVersionString + "'. Expected X.Y.Z format.");
                return false;
            }
            int currentMajor = Integer.parseInt(currentParts[0]);
            int currentMinor = Integer.parseInt(currentParts[1]);
            int currentPatch = Integer.parseInt(currentParts[2]);

            // Major, then minor, then patch decide the result. 48.0.0 passes on major, 47.3.9
            // fails on minor because 3 < 4, and 47.4.0 passes on an equal patch.
            if (currentMajor > requiredMajor) {
                BackroomsMod.LOGGER.info("Backrooms Mod: Forge version is compatible (Major version is higher).");
                return true;
            } else if (currentMajor < requiredMajor) {
                BackroomsMod.LOGGER.error("Backrooms Mod: Incompatible Forge version detected. (Major version is lower)");
                return false;
            } else {
                if (currentMinor > requiredMinor) {
                    BackroomsMod.LOGGER.info("Backrooms Mod: Forge version is compatible (Minor version is higher).");
                    return true;
                } else if (currentMinor < requiredMinor) {
                    BackroomsMod.LOGGER.error("Backrooms Mod: Incompatible Forge version detected. (Minor version is lower)");
                    return false;
                } else {
                    if (currentPatch >= requiredPatch) {
                        BackroomsMod.LOGGER.info("Backrooms Mod: Forge version is compatible (Patch version is equal or higher).");
                        return true;
                    } else {
                        BackroomsMod.LOGGER.error("Backrooms Mod: Incompatible Forge version detected. (Patch version is lower)");
                        return false;
                    }
                }
            }

        } catch (NumberFormatException e) {
            BackroomsMod.LOGGER.error("Backrooms Mod: Error parsing Forge version number: " + e.getMessage());
            BackroomsMod.LOGGER.error("Backrooms Mod: This might mean the Forge version string is malformed or unexpected.");
            return false;
        } catch (Exception e) {
            BackroomsMod.LOGGER.error("Backrooms Mod: An unexpected error occurred during Forge version check: " + e.getMessage());
            return false;
        }
    }
}
