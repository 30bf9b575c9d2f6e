/*
 * Fixed tuning values for level one generation: cell and wall sizes, floor and ceiling heights,
 * lamp and wall-opening chances, and big-room size, spawn chance and spacing.
 */
package fr.mivadex.mbackrooms.world.levelone.generation.settings;

public class LevelOneGenerationSettings {

    public static final int CELL_SIZE = 6;

    public static final int WALL_HEIGHT = 5;
    public static final int FLOOR_Y = 0;
    /**
     * One block above the wall top: with WALL_HEIGHT 5, the ceiling sits at y 6.
     */
    public static final int CEILING_Y = WALL_HEIGHT + 1;

    public static final float LAMP_CHANCE = 0.05f;
    public static final float WALL_OPEN_CHANCE = 0.58f;

    public final static int BIG_ROOM_MIN_SIZE = 6;
    public final static int BIG_ROOM_MAX_SIZE = 16;

    public final static float BIG_ROOM_SPAWN_CHANCE = 0.98f;

    public final static int BIG_ROOM_MIN_DISTANCE = 1;
}
