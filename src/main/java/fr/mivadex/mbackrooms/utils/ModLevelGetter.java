/*
 * Names the mod's five backrooms dimensions and answers which of them a player or level is in.
 * Public resource locations feed private dimension keys, which callers reach only through the
 * getters. The membership checks come in three forms, for a server player, any player and a level,
 * and all compare the current dimension key with the same five keys. Two switch tables map keys to
 * the level numbers 0, 1, 2, 37 and 54 and back, and a third gives a height per number. Adding a
 * dimension means updating every one of these lists together.
 */
package fr.mivadex.mbackrooms.utils;

import fr.mivadex.mbackrooms.BackroomsMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ModLevelGetter {

    /**
     * Each key below is built from one of these locations, so changing a path changes which
     * dimension every check here recognises.
     */
    public static final ResourceLocation RL_ZERO = BackroomsMod.getModResource("level_zero");
    public static final ResourceLocation RL_ONE = BackroomsMod.getModResource("level_one");
    public static final ResourceLocation RL_TWO = BackroomsMod.getModResource("level_two");
    public static final ResourceLocation RL_POOLS = BackroomsMod.getModResource("level_pools");
    public static final ResourceLocation RL_STAIRS = BackroomsMod.getModResource("level_stairs");
    private static final ResourceKey<Level> LEVEL_ZERO = ResourceKey.m_135785_(Registries.f_256858_, RL_ZERO);
    private static final ResourceKey<Level> LEVEL_ONE = ResourceKey.m_135785_(Registries.f_256858_, RL_ONE);
    private static final ResourceKey<Level> LEVEL_POOLS = ResourceKey.m_135785_(Registries.f_256858_, RL_POOLS);
    private static final ResourceKey<Level> LEVEL_STAIRS = ResourceKey.m_135785_(Registries.f_256858_, RL_STAIRS);
    private static final ResourceKey<Level> LEVEL_TWO = ResourceKey.m_135785_(Registries.f_256858_, RL_TWO);

    public static boolean isInLevelZero(ServerPlayer serverPlayer) {
        return serverPlayer.m_9236_().m_46472_().equals(LEVEL_ZERO);
    }

    public static ResourceKey<Level> getLevelZero() {
        return LEVEL_ZERO;
    }

    public static boolean isInLevelOne(ServerPlayer serverPlayer) {
        return serverPlayer.m_9236_().m_46472_().equals(LEVEL_ONE);
    }

    public static ResourceKey<Level> getLevelOne() {
        return LEVEL_ONE;
    }

    public static boolean isInLevelPools(ServerPlayer serverPlayer) {
        return serverPlayer.m_9236_().m_46472_().equals(LEVEL_POOLS);
    }

    public static ResourceKey<Level> getLevelPools() {
        return LEVEL_POOLS;
    }

    public static boolean isInLevelTwo(ServerPlayer serverPlayer) {
        return serverPlayer.m_9236_().m_46472_().equals(LEVEL_TWO);
    }

    public static ResourceKey<Level> getLevelTwo() {
        return LEVEL_TWO;
    }

    public static boolean isInLevelStairs(ServerPlayer serverPlayer) {
        return serverPlayer.m_9236_().m_46472_().equals(LEVEL_STAIRS);
    }

    public static ResourceKey<Level> getLevelStairs() {
        return LEVEL_STAIRS;
    }

    // is in the list above
    public static boolean isInBackrooms(ServerPlayer serverPlayer) {
        return isInLevelZero(serverPlayer) || isInLevelOne(serverPlayer) || isInLevelPools(serverPlayer) || isInLevelTwo(serverPlayer) || isInLevelStairs(serverPlayer);
    }

    /**
     * Takes any Player, so it also works with a client-side player; the comparison is the same as
     * in isInLevelZero.
     */
    public static boolean isClientInLevelZero(Player player) {
        return player.m_9236_().m_46472_().equals(LEVEL_ZERO);
    }

    public static boolean isClientInLevelOne(Player player) {
        return player.m_9236_().m_46472_().equals(LEVEL_ONE);
    }

    public static boolean isClientInLevelPools(Player player) {
        return player.m_9236_().m_46472_().equals(LEVEL_POOLS);
    }

    public static boolean isClientInLevelTwo(Player player) {
        return player.m_9236_().m_46472_().equals(LEVEL_TWO);
    }

    public static boolean isClientInLevelStairs(Player player) {
        return player.m_9236_().m_46472_().equals(LEVEL_STAIRS);
    }

    public static boolean isClientInBackrooms(Player player) {
        return isClientInLevelZero(player) || isClientInLevelOne(player) || isClientInLevelPools(player) || isClientInLevelTwo(player) || isClientInLevelStairs(player);
    }

    /**
     * Checks the same five keys as isInBackrooms, but reads them from a level, so it needs no
     * player.
     */
    public static boolean isServerLevelBackrooms(ServerLevel serverLevel) {
        ResourceKey<Level> dimension = serverLevel.m_46472_();
        return  dimension.equals(LEVEL_ZERO) || dimension.equals(LEVEL_ONE) || dimension.equals(LEVEL_POOLS) || dimension.equals(LEVEL_TWO) || dimension.equals(LEVEL_STAIRS);
    }

    /**
     * The order of the checks does not matter because the five keys are distinct. Any other
     * dimension, such as the overworld, gives -1.
     */
    public static int getLevelNumberForDimension(ResourceKey<Level> dimensionLevel) {
        if (dimensionLevel.equals(LEVEL_ZERO)) return 0;
        if (dimensionLevel.equals(LEVEL_ONE)) return 1;
        if (dimensionLevel.equals(LEVEL_POOLS)) return 37;
        if (dimensionLevel.equals(LEVEL_TWO)) return 2;
        if (dimensionLevel.equals(LEVEL_STAIRS)) return 54;
        return -1;
    }

    /**
     * Unknown numbers fall back to level zero, so the round trip is not exact. The overworld gives
     * -1 from getLevelNumberForDimension, and -1 here gives LEVEL_ZERO.
     */
    public static ResourceKey<Level> getDimensionKeyForLevelNumber(int levelNumber) {
        return switch(levelNumber) {
            case 0 -> LEVEL_ZERO;
            case 1 -> LEVEL_ONE;
            case 37 -> LEVEL_POOLS;
            case 2 -> LEVEL_TWO;
            case 54 -> LEVEL_STAIRS;
            default -> LEVEL_ZERO;
        };
    }

    /**
     * Only 37 gives a different result; every other number, including unknown ones such as -1,
     * gives 1. For example, 37 gives 45 and 54 gives 1.
     */
    public static int getHeightForLevelNumber(int levelNumber) {
        return switch(levelNumber) {
            case 37 -> 45; // pools
            case 0, 1 -> 1; // level 0 and level 1
            default -> 1;
        };
    }

    /**
     * Accepts any Level, client or server, and checks the same five keys as
     * isServerLevelBackrooms.
     */
    public static boolean isLevelBackrooms(Level level) {
        ResourceKey<Level> dimension = level.m_46472_();
        return  dimension.equals(LEVEL_ZERO) || dimension.equals(LEVEL_ONE) || dimension.equals(LEVEL_POOLS) || dimension.equals(LEVEL_TWO) || dimension.equals(LEVEL_STAIRS);
    }
}
