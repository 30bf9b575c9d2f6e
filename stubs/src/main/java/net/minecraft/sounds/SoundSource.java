// Stand-in for Minecraft 1.20.1's SoundSource: the volume category of a sound.
package net.minecraft.sounds;

public enum SoundSource {
    MUSIC, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT
}
