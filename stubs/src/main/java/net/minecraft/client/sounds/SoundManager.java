// Stand-in for Minecraft 1.20.1's SoundManager: keeps the sounds playing (no sound is made); tickable ones are ticked and dropped once stopped.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public class SoundManager {
    private final List<SoundInstance> playing = new ArrayList<>();

    /** the sounds playing now */
    public List<SoundInstance> playing() {
        return Collections.unmodifiableList(playing);
    }

    /** play */
    public void m_120367_(SoundInstance sound) {
        playing.add(sound);
    }

    /** stop: the sounds of that id (any when null) in that source (any when null) */
    public void m_120386_(ResourceLocation id, SoundSource source) {
        playing.removeIf(s -> (id == null || id.equals(s.m_7904_())) && (source == null || source == s.m_8070_()));
    }

    /** tick */
    public void m_120389_(boolean isGamePaused) {
        for (SoundInstance sound : List.copyOf(playing)) {
            if (sound instanceof TickableSoundInstance tickable) {
                tickable.m_7788_();
                if (tickable.m_7801_()) playing.remove(sound);
            }
        }
    }
}
