/*
 * Makes source blocks of acidified water emit drifting particles near the player while the client
 * is in a backrooms level. On every fifth end-of-tick it scans the cube of blocks around the
 * player, and each matching source block has a small chance to spawn one particle inside its cell.
 * The counter is an instance field, so the handler must be registered as an object.
 */
package fr.mivadex.mbackrooms.particles;

import fr.mivadex.mbackrooms.block.ModBlocks;
import fr.mivadex.mbackrooms.fluid.ModFluids;
import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;

public class AcidifiedWaterParticleSpawner {

    private int tickCounter = 0;
    private static final int CHECK_FREQUENCY = 5;
    private static final int SPAWN_RADIUS = 10;
    private static final float SPAWN_PROBABILITY = 0.05f;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {

        // Limits the work to the end phase of each client tick.
        if (event.phase != TickEvent.Phase.END || event.side != LogicalSide.CLIENT) {
            return;
        }

        // The counter resets when it reaches CHECK_FREQUENCY, so the scan runs on ticks 5, 10, 15
        // and so on, and the counter never grows past 5.
        tickCounter++;
        if (tickCounter % CHECK_FREQUENCY != 0) {
            return;
        }
        tickCounter = 0;

        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        Player player = mc.f_91074_;

        if (level == null || player == null) {
            return;
        }

        if (ModLevelGetter.isLevelBackrooms(level)) {

            RandomSource random = level.f_46441_;

            // With a radius of 10 each side of the cube holds 21 blocks, so each scan reads
            // 21×21×21 = 9261 block states.
            for (int x = -SPAWN_RADIUS; x <= SPAWN_RADIUS; x++) {
                for (int y = -SPAWN_RADIUS; y <= SPAWN_RADIUS; y++) {
                    for (int z = -SPAWN_RADIUS; z <= SPAWN_RADIUS; z++) {

                        BlockPos checkPos = player.m_20183_().m_7918_(x, y, z);

                        BlockState blockState = level.m_8055_(checkPos);

                        if (blockState.m_60713_(ModBlocks.ACIDIFIED_WATER_BLOCK.get()) &&
                                blockState.m_60819_().m_76170_() &&
                                blockState.m_60819_().m_76152_() == ModFluids.SOURCE_ACIDIFIED_WATER.get()) {

                            // At 5% per scan and one scan every 5 ticks, a single source block
                            // spawns about one particle every 100 ticks on average.
                            if (random.m_188501_() < SPAWN_PROBABILITY) {

                                double spawnX = checkPos.m_123341_() + random.m_188500_();
                                double spawnY = checkPos.m_123342_() + random.m_188500_();
                                double spawnZ = checkPos.m_123343_() + random.m_188500_();

                                // Each horizontal axis drifts by a random value in [-0.005,
                                // 0.005), and the downward speed is a small constant.
                                double velocityX = (random.m_188500_() * 2 - 1) * 0.005;
                                double velocityZ = (random.m_188500_() * 2 - 1) * 0.005;
                                double velocityY = -0.01;

                                level.m_7106_(ModParticles.ACIDIFIED_WATER_PARTICLES.get(),
                                        spawnX, spawnY, spawnZ, velocityX, velocityY, velocityZ);
                            }
                        }
                    }
                }
            }
        }
    }
}
