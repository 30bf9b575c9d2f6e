// Stand-in for Minecraft 1.20.1's AbstractSoundInstance: a sound instance's event, source, volume, pitch, looping and attenuation.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public abstract class AbstractSoundInstance implements SoundInstance {
    /** volume */
    protected float f_119573_ = 1.0F;
    /** pitch */
    protected float f_119574_ = 1.0F;
    /** looping */
    protected boolean f_119578_;
    /** attenuation */
    protected SoundInstance.Attenuation f_119580_ = SoundInstance.Attenuation.LINEAR;
    private final ResourceLocation location;
    private final SoundSource source;

    /**
     * Minecraft's constructor also takes a RandomSource, but this stub's constructor takes only
     * the event and the source.
     */
    protected AbstractSoundInstance(SoundEvent event, SoundSource source) {
        this.location = event.m_11660_();
        this.source = source;
    }

    @Override
    public ResourceLocation m_7904_() {
        return location;
    }

    @Override
    public SoundSource m_8070_() {
        return source;
    }
}
