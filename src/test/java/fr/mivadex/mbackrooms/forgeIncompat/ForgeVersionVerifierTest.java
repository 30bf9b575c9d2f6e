/*
 * Feeds version strings to ForgeVersionVerifier through the forge.version system property, which
 * compatible sets and clears around each call so no later test sees it.
 */
package fr.mivadex.mbackrooms.forgeIncompat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ForgeVersionVerifierTest {
    private static boolean compatible(String version) {
        System.setProperty("forge.version", version);
        try {
            return ForgeVersionVerifier.isForgeVersionCompatible();
        } finally {
            System.clearProperty("forge.version");
        }
    }

    @Test
    void versionsCompareAsIntegersAfterTheGameVersion() {
        assertEquals(true, compatible("47.4.0"));
        // 47.10.0 passes because the parts are compared as integers; compared as text, "10" would
        // sort before "4". The 1.20.1- prefix is skipped.
        assertEquals(true, compatible("1.20.1-47.10.0"));
        assertEquals(true, compatible("48.0.0"));
        assertEquals(false, compatible("47.3.99"));
        assertEquals(false, compatible("1.20.1-46.9.9"));
        // A version with only two parts, or with a part that is not a number, is refused.
        assertEquals(false, compatible("47.4"));
        assertEquals(false, compatible("47.x.0"));
    }
}
