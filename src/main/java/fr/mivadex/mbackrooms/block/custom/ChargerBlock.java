/*
 * Implements a directional charger block whose ACTIVATED flag is switched on and off by player
 * interaction on the server. Switching it on needs a battery in the player's inventory and starts
 * a loop of scheduled ticks. On each tick the block either charges the emptiest battery of every
 * nearby player and schedules the next tick, or, if no player is in range, switches itself off and
 * kills nearby VoltFish. A battery reaching a multiple of CHARGE_THRESHOLD spawns a wave of
 * VoltFish, and the wave size grows through voltFishWaveCount. Green and red particle rings mark
 * switching on and off, and FACING picks one of four precomputed shapes.
 */
package fr.mivadex.mbackrooms.block.custom;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.entity.ModEntities;
import fr.mivadex.mbackrooms.entity.custom.VoltFishEntity;
import fr.mivadex.mbackrooms.item.ModItems;
import fr.mivadex.mbackrooms.item.custom.BatteryItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.joml.Vector3f;

public class ChargerBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty ACTIVATED = BooleanProperty.m_61465_("activated");
    /**
     * Half-size of the cube-shaped search box used for presence checks and charging; the particle
     * ring is drawn one block further out, at radius 6.
     */
    private static final int DETECTION_RADIUS = 5;
    private static final int CHECK_INTERVAL = 20; // Vérification toutes les 20 ticks
    /**
     * 180 particles over a full circle puts one particle every 2 degrees.
     */
    private static final int PARTICLE_COUNT = 180;
    /**
     * Charge added to one battery per player on each scheduled tick, so a battery gains 200 every
     * 20 ticks while a player stays in range.
     */
    private static final int CHARGE_RATE = 200;
    /**
     * Half-size of the box searched when VoltFish are killed on shutdown, much wider than the
     * charging box.
     */
    private static final int VOLT_FISH_RADIUS = 50;
    private static final int CHARGE_THRESHOLD = 2000;
    private static final int DEFAULT_VOLT_FISH_PER_WAVE = 6;
    /**
     * Kept on the block object, not in the block state, so every position using this block shares
     * it and it is not saved with the world; only spawnVoltFish changes it.
     */
    private int voltFishWaveCount = 0;

    public ChargerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Default state is facing NORTH and switched off; placement starts from this state, so a
        // new charger is always off.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(ACTIVATED, false));
    }


    /**
     * Each shape is the union of 14 boxes in pixel units (0 to 16 per block); the other three
     * constants hold the same parts laid out for the other facings.
     */
    private static final VoxelShape SHAPE_N = Shapes.m_83124_(Block.m_49796_(0.0, 3.0, 0.0, 16.0, 5.0, 16.0),
            Block.m_49796_(0.0, 0.0, 0.0, 5.0, 3.0, 5.0),
            Block.m_49796_(11.0, 0.0, 0.0, 16.0, 3.0, 5.0),
            Block.m_49796_(1.0, 0.0, 1.0, 15.0, 3.0, 15.0),  // Bottom center
            Block.m_49796_(11.0, 0.0, 11.0, 16.0, 3.0, 16.0),
            Block.m_49796_(0.0, 0.0, 11.0, 5.0, 3.0, 16.0),
            Block.m_49796_(2.75, 5.0, 2.75, 6.25, 9.5, 6.25),
            Block.m_49796_(1.75, 6.0, 1.75, 7.25, 9.0, 7.25),
            Block.m_49796_(1.5, 5.0, 8.5, 7.5, 7.0, 14.5),
            Block.m_49796_(2.0, 7.0, 9.0, 7.0, 14.0, 14.0),
            Block.m_49796_(9.0, 7.0, 9.0, 14.0, 14.0, 14.0),
            Block.m_49796_(8.5, 5.0, 8.5, 14.5, 7.0, 14.5),
            Block.m_49796_(9.0, 6.0, 3.0, 14.0, 7.0, 6.0),
            Block.m_49796_(8.5, 5.0, 2.5, 14.5, 6.0, 6.5)
    );
    private static final VoxelShape SHAPE_S = Shapes.m_83124_(Block.m_49796_(0.0, 3.0, 0.0, 16.0, 5.0, 16.0),
            // Bottom AABBs
            Block.m_49796_(11.0, 0.0, 11.0, 16.0, 3.0, 16.0),
            Block.m_49796_(0.0, 0.0, 11.0, 5.0, 3.0, 16.0),
            Block.m_49796_(1.0, 0.0, 1.0, 15.0, 3.0, 15.0),  // Bottom center
            Block.m_49796_(0.0, 0.0, 0.0, 5.0, 3.0, 5.0),
            Block.m_49796_(11.0, 0.0, 0.0, 16.0, 3.0, 5.0),
            Block.m_49796_(9.75, 5.0, 9.75, 13.25, 9.5, 13.25),
            Block.m_49796_(8.75, 6.0, 8.75, 14.25, 9.0, 14.25),
            Block.m_49796_(8.5, 5.0, 1.5, 14.5, 7.0, 7.5),
            Block.m_49796_(9.0, 7.0, 2.0, 14.0, 14.0, 7.0),
            Block.m_49796_(2.0, 7.0, 2.0, 7.0, 14.0, 7.0),
            Block.m_49796_(1.5, 5.0, 1.5, 7.5, 7.0, 7.5),
            Block.m_49796_(2.0, 6.0, 10.0, 7.0, 7.0, 13.0),
            Block.m_49796_(1.5, 5.0, 9.5, 7.5, 6.0, 13.5)
    );
    private static final VoxelShape SHAPE_E = Shapes.m_83124_(Block.m_49796_(0.0, 3.0, 0.0, 16.0, 5.0, 16.0),
            // Bottom 5 AABBs
            Block.m_49796_(11.0, 0.0, 0.0, 16.0, 3.0, 5.0),
            Block.m_49796_(11.0, 0.0, 11.0, 16.0, 3.0, 16.0),
            Block.m_49796_(1.0, 0.0, 1.0, 15.0, 3.0, 15.0),  // Bottom center
            Block.m_49796_(0.0, 0.0, 11.0, 5.0, 3.0, 16.0),
            Block.m_49796_(0.0, 0.0, 0.0, 5.0, 3.0, 5.0),
            Block.m_49796_(9.75, 5.0, 2.75, 13.25, 9.5, 6.25),
            Block.m_49796_(8.75, 6.0, 1.75, 14.25, 9.0, 7.25),
            Block.m_49796_(1.5, 5.0, 1.5, 7.5, 7.0, 7.5),
            Block.m_49796_(2.0, 7.0, 2.0, 7.0, 14.0, 7.0),
            Block.m_49796_(2.0, 7.0, 9.0, 7.0, 14.0, 14.0),
            Block.m_49796_(1.5, 5.0, 8.5, 7.5, 7.0, 14.5),
            Block.m_49796_(10.0, 6.0, 9.0, 13.0, 7.0, 14.0),
            Block.m_49796_(9.5, 5.0, 8.5, 13.5, 6.0, 14.5)
    );
    private static final VoxelShape SHAPE_W = Shapes.m_83124_(Block.m_49796_(0.0, 3.0, 0.0, 16.0, 5.0, 16.0),
            // Bottom 5 AABBs
            Block.m_49796_(0.0, 0.0, 11.0, 5.0, 3.0, 16.0),
            Block.m_49796_(0.0, 0.0, 0.0, 5.0, 3.0, 5.0),
            Block.m_49796_(1.0, 0.0, 1.0, 15.0, 3.0, 15.0),
            Block.m_49796_(11.0, 0.0, 0.0, 16.0, 3.0, 5.0),
            Block.m_49796_(11.0, 0.0, 11.0, 16.0, 3.0, 16.0),
            Block.m_49796_(2.75, 5.0, 9.75, 6.25, 9.5, 13.25),
            Block.m_49796_(1.75, 6.0, 8.75, 7.25, 9.0, 14.25),
            Block.m_49796_(8.5, 5.0, 8.5, 14.5, 7.0, 14.5),
            Block.m_49796_(9.0, 7.0, 9.0, 14.0, 14.0, 14.0),
            Block.m_49796_(9.0, 7.0, 2.0, 14.0, 14.0, 7.0),
            Block.m_49796_(8.5, 5.0, 1.5, 14.5, 7.0, 7.5),
            Block.m_49796_(3.0, 6.0, 2.0, 6.0, 7.0, 7.0),
            Block.m_49796_(2.5, 5.0, 1.5, 6.5, 6.0, 7.5)
    );

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Any facing other than SOUTH, EAST or WEST, including NORTH, uses SHAPE_N.
        Direction facing = pState.m_61143_(FACING);
        return switch (facing) {
            case SOUTH -> SHAPE_S;
            case EAST -> SHAPE_E;
            case WEST -> SHAPE_W;
            default -> SHAPE_N;
        };
    }


    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Only FACING is derived from the placement context; ACTIVATED keeps the default false.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }


    protected int maxVoltFishPerWave(ServerLevel level) {
        if (level.m_46791_().toString() == "HARD") {
            return DEFAULT_VOLT_FISH_PER_WAVE + 3;
        } else if (level.m_46791_().toString() == "NORMAL") {
            return DEFAULT_VOLT_FISH_PER_WAVE + 1;
        } else if (level.m_46791_().toString() == "EASY") {
            return DEFAULT_VOLT_FISH_PER_WAVE - 1;
        } else {
            return DEFAULT_VOLT_FISH_PER_WAVE;
        }
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, since every state read or written in this class
        // sets FACING or ACTIVATED.
        builder.m_61104_(FACING, ACTIVATED);
    }

    // Gestion de la rotation
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Rotation turns the stored facing, which in turn selects a different precomputed shape.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    // Gestion des miroirs
    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // The mirror is converted into the rotation it applies to the current facing, then applied
        // through the rotation handler above.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    // Gestion de l'interaction joueur
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                     Player player, InteractionHand hand, BlockHitResult hit) {
        // Only the server changes state; the client skips the body and still returns SUCCESS.
        if (!level.f_46443_) {
            boolean isActivated = state.m_61143_(ACTIVATED);

            // A battery is needed only to switch the charger on; switching it off always works.
            if (!isActivated) {
                // Vérifier si le joueur possède une Battery
                if (!playerHasBattery(player)) {
                    // The icon uses the mod's "icons" font through its Style

                    MutableComponent errorIcon = Component.m_237113_(".").m_130948_(Style.f_131099_.m_131150_(BackroomsMod.getModResource("icons")));
                    // §c colours the message red
                    MutableComponent errorMsg = Component.m_237119_().m_7220_(errorIcon).m_130946_(" §cI need a battery to do that...");
                    // The second argument sends the message to the action bar rather than the
                    // chat.
                    player.m_5661_(errorMsg, true);
                    // FAIL leaves the charger off, and no tick loop starts.
                    return InteractionResult.FAIL;
                }
                // Flag 3 updates neighbours and sends the new state to clients.
                level.m_7731_(pos, state.m_61124_(ACTIVATED, true), 3);
                // The green ring marks activation, and the first check is scheduled CHECK_INTERVAL
                // ticks later to start the tick loop.
                spawnRingParticles((ServerLevel) level, pos, new Vector3f(0.0f, 1.0f, 0.0f));
                ((ServerLevel) level).m_186460_(pos, this, CHECK_INTERVAL);
            }
            else {
                // Switching off by hand leaves any pending tick in place; when it fires, it sees
                // ACTIVATED false and does nothing, and no VoltFish are removed on this path.
                level.m_7731_(pos, state.m_61124_(ACTIVATED, false), 3);
                spawnRingParticles((ServerLevel) level, pos, new Vector3f(1.0f, 0.0f, 0.0f));
            }
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Stops at the first battery found; an inventory with no battery, including an empty one,
     * gives false.
     */
    private boolean playerHasBattery(Player player) {
        // Vérifier chaque item dans l'inventaire du joueur
        for (ItemStack itemStack : player.m_150109_().f_35974_) {
            if (itemStack.m_150930_(ModItems.BATTERY.get())) {
                return true;
            }
        }
        return false;
    }

    @Override
    // Gestion des particules
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Redraws the green ring each time this is called while the charger is on.
        if (state.m_61143_(ACTIVATED)) {
            spawnRingParticles(level, pos, new Vector3f(0.0f, 1.0f, 0.0f));
        }
    }


    /**
     * Each particle sits at angle 2π·i/180 on a circle of radius 6 around the block centre; for
     * example, i = 45 gives angle π/2, so the x offset is 0 and the z offset is 6.
     */
    private void spawnRingParticles(Level level, BlockPos pos, Vector3f color) {
        double radius = DETECTION_RADIUS + 1;
        for (int i = 0; i < PARTICLE_COUNT; ++i) {
            double angle = 2.0 * Math.PI * i / PARTICLE_COUNT;
            double xOffset = Math.cos(angle) * radius;
            double zOffset = Math.sin(angle) * radius;
            // The ring is placed 0.98 below the block's base, with zero velocity and dust scale 1.
            level.m_7106_(new DustParticleOptions(color, 1.0f), pos.m_123341_() + 0.5 + xOffset, pos.m_123342_() - 0.98, pos.m_123343_() + 0.5 + zOffset, 0.0, 0.0, 0.0);
        }
    }

    @Override
    // Gestion du tick programmé
    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // A tick that arrives after the charger was switched off ends the loop without
        // rescheduling.
        if (state.m_61143_(ACTIVATED)) {
            if (!isPlayerNearby(world, pos, DETECTION_RADIUS)) {
                // Once switched off here, charging only resumes after another player interaction.
                world.m_7731_(pos, state.m_61124_(ACTIVATED, false), 3);
                spawnRingParticles(world, pos, new Vector3f(1.0f, 0.0f, 0.0f));
                removeNearbyVoltFish(world, pos);
            } else {
                // Charging happens before rescheduling, so each 20-tick interval gives one charge
                // step per nearby player.
                chargeNearbyPlayersBatteries(world, pos);
                world.m_186460_(pos, this, CHECK_INTERVAL);
            }
        }
    }

    private boolean isPlayerNearby(ServerLevel world, BlockPos pos, int range) {
        // new AABB(pos) covers the one-block cube, and inflating it by 5 gives an 11×11×11 box;
        // for pos (0,64,0), it spans (-5,59,-5) to (6,70,6).
        return !world.m_45976_(Player.class, new AABB(pos).m_82400_(range)).isEmpty();
    }

    private void chargeNearbyPlayersBatteries(ServerLevel world, BlockPos pos) {
        for (Player player : world.m_45976_(Player.class, new AABB(pos).m_82400_(DETECTION_RADIUS))) {
            // Each player is handled on their own; several players in range each get a battery
            // charged and can each start a wave on the same tick.
            ItemStack lowestBattery = null;
            // Starting at the full value 16000 with a strict "less than" skips full batteries, so
            // a player whose batteries are all full is skipped.
            int lowestCharge = 16000;  // Valeur maximale

            // Trouver la batterie avec la charge la plus basse
            for (ItemStack stack : player.m_150109_().f_35974_) {
                if (stack.m_150930_(ModItems.BATTERY.get())) {
                    int charge = BatteryItem.getCharge(stack);
                    // On equal charges, the first battery in inventory order is kept.
                    if (charge < lowestCharge) {
                        lowestCharge = charge;
                        lowestBattery = stack;
                    }
                }
            }

            if (lowestBattery != null && lowestCharge < 16000) {
                // Charge is capped at 16000; for example, 15900 gives 16000, not 16100.
                int newCharge = Math.min(lowestCharge + CHARGE_RATE, 16000);
                BatteryItem.setCharge(lowestBattery, newCharge);

                // Shows the new charge on the action bar, such as "Battery charging: 2000/16000".
                player.m_5661_(Component.m_237113_("§aBattery charging: " + newCharge + "/16000 ⚡"), true);

                // Vérifier si on doit spawner des Volt-Fish
                if (newCharge % CHARGE_THRESHOLD == 0) {
                    // A wave starts only when the new charge lands exactly on a multiple of 2000:
                    // 1800 goes to 2000 and triggers, while 1900 goes to 2100 and never does.
                    spawnVoltFish(world, pos);
                }
            }
        }
    }

    private void spawnVoltFish(ServerLevel world, BlockPos pos) {
        // Starting from a counter of 0 and a cap of 6, waves give 2, 4, 6, 6 and so on.
        int voltFishToSpawn = Math.min(voltFishWaveCount + 2, maxVoltFishPerWave(world));
        for (int i = 0; i < voltFishToSpawn; ++i) {
            // A null position drops that single VoltFish, so a wave can be smaller than planned.
            BlockPos spawnPos = getValidSpawnPosition(world, pos);
            if (spawnPos != null) {
                VoltFishEntity voltFish = new VoltFishEntity(ModEntities.VOLT_FISH.get(), world);
                // The entity is placed at the block's corner coordinates, with a random yaw in [0,
                // 360) and zero pitch.
                voltFish.m_7678_(spawnPos.m_123341_(), spawnPos.m_123342_(), spawnPos.m_123343_(), world.f_46441_.m_188501_() * 360.0f, 0.0f);
                world.m_7967_(voltFish);
            }
        }
        // The counter rises by 2 each wave up to the cap, and nothing in this class lowers it.
        this.voltFishWaveCount = Math.min(this.voltFishWaveCount + 2, maxVoltFishPerWave(world));
    }

    private BlockPos getValidSpawnPosition(ServerLevel world, BlockPos pos) {
        int attempts = 10;

        while (attempts-- > 0) {
            // Each offset is nextInt(10) - 5, so -5 to 4 on x and z, at the charger's own height.
            BlockPos spawnPos = pos.m_7918_(
                    world.f_46441_.m_188503_(10) - 5,
                    0,
                    world.f_46441_.m_188503_(10) - 5
            );
            // Accepts an empty position that has a solid block directly below it.
            if (world.m_46859_(spawnPos) && world.m_8055_(spawnPos.m_7495_()).m_280296_()) {
                return spawnPos;
            }
        }
        // After 10 failed tries, no position is returned.
        return null;
    }

    // Suppression des Volt-Fish proches
    private void removeNearbyVoltFish(ServerLevel world, BlockPos pos) {
        // Kills every VoltFish in a box reaching 50 blocks each way, whichever charger spawned it.
        world.m_45976_(VoltFishEntity.class, new AABB(pos).m_82400_(VOLT_FISH_RADIUS)).forEach(voltFish -> voltFish.m_6074_());
    }
}
