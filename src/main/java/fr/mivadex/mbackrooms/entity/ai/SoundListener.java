package fr.mivadex.mbackrooms.entity.ai;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SoundListener {
    /**
     * Kept per level, and only the latest position is held; a later write from any player replaces
     * it. Concurrent, as the client and the integrated server tick their players on two threads.
     */
    private static Vec3 lastSoundLocation;
    private static final Map<Level, Vec3> soundLocations = new ConcurrentHashMap<>();
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        Level level = player.m_9236_();
        // Upward motion or m_20142_ both count as noise. Neither side nor tick phase is checked,
        // so each tick event may write.
        if (player.m_20184_().f_82480_ > 0) {
            Vec3 position = player.m_20182_();
            soundLocations.put(level, position);
        }
        if (player.m_20142_()) {
            Vec3 position = player.m_20182_();
            soundLocations.put(level, position);
        }
    }

    // Ajoute une méthode publique pour enregistrer un bruit à une position donnée
    public static void registerSound(Level level, Vec3 position) {
        soundLocations.put(level, position);
    }

    // Ajoute une méthode pour obtenir la dernière position de bruit
    public static Vec3 getLastSoundLocation(Level level) {
        // Null when nothing has been recorded for that level yet.
        return soundLocations.get(level);
    }

}
