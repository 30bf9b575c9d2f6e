// Stand-in for Minecraft 1.20.1's SkinManager: reads the textures a profile's "textures" property names, and names their texture location.
package net.minecraft.client.resources;

import com.google.common.hash.Hashing;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.properties.Property;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class SkinManager {
    /** getInsecureSkinInformation: the textures of the profile's "textures" property, unchecked; none when it has no such property */
    public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> m_118815_(GameProfile profile) {
        Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> result = new HashMap<>();
        for (Property property : profile.getProperties().get("textures")) {
            try {
                String json = new String(Base64.getDecoder().decode(property.getValue()), StandardCharsets.UTF_8);
                JsonObject textures = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("textures");
                for (MinecraftProfileTexture.Type type : MinecraftProfileTexture.Type.values()) {
                    JsonObject texture = textures.getAsJsonObject(type.name());
                    if (texture == null) continue;
                    Map<String, String> metadata = new HashMap<>();
                    if (texture.has("metadata")) texture.getAsJsonObject("metadata").entrySet().forEach(e -> metadata.put(e.getKey(), e.getValue().getAsString()));
                    result.put(type, new MinecraftProfileTexture(texture.get("url").getAsString(), metadata));
                }
            } catch (RuntimeException e) {
                return new HashMap<>();
            }
        }
        return result;
    }

    /** registerTexture: the location the texture is known by */
    @SuppressWarnings("deprecation")
    public ResourceLocation m_118825_(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type) {
        return new ResourceLocation("minecraft", type.name().toLowerCase(Locale.ROOT) + "s/" + Hashing.sha1().hashUnencodedChars(texture.getHash()));
    }
}
