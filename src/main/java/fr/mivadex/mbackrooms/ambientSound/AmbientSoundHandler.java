package fr.mivadex.mbackrooms.ambientSound;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.sound.ModSounds;
import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles the playing of ambient sounds on the client side when the player is in the Backrooms level.
 *
 * Ambient sounds are triggered at random intervals with random positions in the player's surroundings.
 */
@Mod.EventBusSubscriber(modid = BackroomsMod.MODID, value = Dist.CLIENT)
public class AmbientSoundHandler {

    private static final Random RANDOM = new Random();
    /**
     * 60 s × 20 ticks × 5 = 6000 ticks, the fixed part of each interval.
     */
    private static final int TICKS_BETWEEN_SOUNDS = (60 * 20)*5; // (5 minute interval with 20 ticks per second)

    // Counter for tracking the number of ticks passed
    private static int tickCounter = 0;
    /**
     * Starts at 0, so the first sound comes exactly 6000 counted ticks after the counter starts.
     * Both counters are static, so they carry over between worlds and dimension changes.
     */
    private static int randomTickCount = 0; // Random component for sound interval

    // Method to calculate the time in ticks until the next sound might play
    public static int getTimeUntilNextSound() {
        // Ranges from 1 to 9599 between ticks. Before the first counted tick it is 6000.
        return TICKS_BETWEEN_SOUNDS + randomTickCount - tickCounter; // Returns remaining ticks
    }

    /**
     * Listens to player tick events to trigger ambient sounds when conditions are met.
     * Only triggers for the client's own player (other players loaded on the client tick too), in the Backrooms, and at the end of a tick phase.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;

        // Early return if conditions aren't met
        if (!player.m_9236_().f_46443_ || event.phase != TickEvent.Phase.END || player != Minecraft.m_91087_().f_91074_) {
            return;
        }

        // Check if the player is in the Backrooms level
        if (!ModLevelGetter.isClientInBackrooms(player)) {
            // Leaving the Backrooms pauses the counter rather than resetting it, so the wait
            // resumes on return.
            return;
        }

        tickCounter++;

        // Check if it's time to play a sound
        if (tickCounter >= TICKS_BETWEEN_SOUNDS + randomTickCount) {
            // The counter and random part are reset before playing. The next interval is therefore
            // set even when no sound plays.
            tickCounter = 0; // Reset counter
            setNewRandomTickCount(); // Set a new random component for the next sound interval
            playRandomAmbientSound(player); // Play a random ambient sound
        }
    }

    /**
     * Generates a new random time interval for the next sound to play.
     * This helps to randomize the timing of the sound.
     */
    private static void setNewRandomTickCount() {
        // The upper bound is exclusive, giving 0–3599. The total interval is 6000–9599 ticks, i.e.
        // 5 to just under 8 minutes.
        randomTickCount = RANDOM.nextInt(0, 3600); // Random interval between 0 and 3600 ticks (3 minutes)
    }

    /**
     * Plays a random ambient sound if one is available.
     * The sound is played at a random position around the player.
     */
    private static void playRandomAmbientSound(Player player) {
        SoundEvent sound = getRandomAmbientSound();
        if (sound != null) {
            playSoundAtRandomPosition(player, sound);
        }
    }

    /**
     * Returns a random ambient sound event from the list of available sounds.
     * Each sound has a defined probability of being played.
     */
    private static SoundEvent getRandomAmbientSound() {
        float randomValue = RANDOM.nextFloat(); // Random float between 0.0 and 1.0

        // Thresholds are cumulative, so the chances are 10%, 10%, 50%, 20%, 5% and 5%. Adding a
        // sound means moving every later threshold.
        if (randomValue < 0.1f) {
            return ModSounds.AMBIENT_ZERO_0.get();
        } else if (randomValue < 0.2f) {
            return ModSounds.AMBIENT_ZERO_1.get();
        } else if (randomValue < 0.7f) {
            return ModSounds.AMBIENT_ZERO_2.get();
        } else if (randomValue < 0.9f) {
            return ModSounds.AMBIENT_ZERO_3.get();
        } else if (randomValue < 0.95f) {
            return ModSounds.AMBIENT_ZERO_4.get();
        } else {
            return ModSounds.AMBIENT_ZERO_5.get();
        }
    }

    /**
     * Plays the selected sound at a random position near the player.
     * The sound position is randomly offset around the player to simulate ambient noise in the environment.
     */
    private static void playSoundAtRandomPosition(Player player, SoundEvent sound) {
        // The (int) casts truncate toward zero instead of flooring. For negative coordinates this
        // moves the sound up to one block toward the origin; for example, -2.7 becomes -2.
        Vec3 playerPos = player.m_20182_();

        // nextDouble is in [0, 1), so the offset is in [-4, 4).
        double offsetX = RANDOM.nextDouble() * 8.0 - 4.0; // Random offset between -4 and 4
        // The sound always comes from 3 blocks above the player's feet.
        double offsetY = 3.0;  // Y-axis offset (constant)
        double offsetZ = RANDOM.nextDouble() * 8.0 - 4.0; // Random offset between -4 and 4

        // Calculate the random position around the player for the sound
        BlockPos randomPos = new BlockPos(
                (int) (playerPos.f_82479_ + offsetX),
                (int) (playerPos.f_82480_ + offsetY),
                (int) (playerPos.f_82481_ + offsetZ)
        );

        // Play the sound at the calculated position with a volume of 0.5 and a pitch of 1.0
        player.m_9236_().m_7785_(randomPos.m_123341_(), randomPos.m_123342_(), randomPos.m_123343_(),
                sound, SoundSource.AMBIENT, 0.5f, 1.0f, false); // Lower volume and standard pitch
    }
}
