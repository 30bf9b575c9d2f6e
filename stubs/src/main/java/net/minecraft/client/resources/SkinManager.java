// Stand-in for Minecraft 1.20.1's SkinManager: the textures of a profile, and their texture location.
package net.minecraft.client.resources;

import com.google.common.hash.Hashing;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import java.util.Locale;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class SkinManager {
    /** getInsecureSkinInformation: none, as the offline session service gives profiles no textures */
    public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> m_118815_(GameProfile profile) {
        return Map.of();
    }

    /** registerTexture: the location the texture is known by */
    @SuppressWarnings("deprecation")
    public ResourceLocation m_118825_(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type) {
        return new ResourceLocation("minecraft", type.name().toLowerCase(Locale.ROOT) + "s/" + Hashing.sha1().hashUnencodedChars(texture.getHash()));
    }
}
