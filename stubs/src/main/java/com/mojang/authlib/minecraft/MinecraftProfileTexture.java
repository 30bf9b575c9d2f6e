// Stand-in for authlib's MinecraftProfileTexture: one texture (skin, cape) of a profile.
package com.mojang.authlib.minecraft;

public class MinecraftProfileTexture {
    private final String url;
    private final java.util.Map<String, String> metadata;

    public MinecraftProfileTexture(String url, java.util.Map<String, String> metadata) {
        this.url = url;
        this.metadata = metadata;
    }

    public String getHash() {
        return url.substring(url.lastIndexOf('/') + 1).replaceFirst("\\.[^.]*$", "");
    }

    public String getMetadata(String key) {
        return metadata == null ? null : metadata.get(key);
    }

    /**
     * Only SKIN exists here, while authlib's Type also has CAPE and ELYTRA.
     */
    public enum Type { SKIN }
}
