/*
 * Plays any given sound event and source on the client with no distance attenuation, so the
 * player's position does not change its loudness. Every tick it checks whether it should stop
 * itself.
 */
package fr.mivadex.mbackrooms.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class LoopingDeathSoundInstance extends AbstractTickableSoundInstance {

	public LoopingDeathSoundInstance(SoundEvent soundEvent, SoundSource soundSource) {
		super(soundEvent, soundSource, SoundInstance.m_235150_());
		this.f_119578_ = true;
		this.f_119573_ = 1.0F;
		this.f_119574_ = 1.0F;
		this.f_119580_ = Attenuation.NONE;
	}

	// keeps looping only while the local player is dead
	@Override
	public void m_7788_() {
		LocalPlayer player = Minecraft.m_91087_().f_91074_;
		// With no local player, for example once the client has left a world, the sound stops at
		// once and the method returns so the player is never dereferenced.
		if (player == null) {
			this.m_119609_();
			return;
		}
		if (!player.m_21224_()) {
			this.m_119609_();
		}
	}
}
