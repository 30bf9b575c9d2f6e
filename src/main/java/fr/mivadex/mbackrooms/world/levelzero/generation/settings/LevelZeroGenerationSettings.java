package fr.mivadex.mbackrooms.world.levelzero.generation.settings;

public class LevelZeroGenerationSettings {

    // Taille d'une cellule de la grille de murs
    public static final int CELL_SIZE = 6; // 6x6 classique

    // Hauteur du haut des murs
    public static final int WALL_HEIGHT = 4;

    public static final int FLOOR_Y = 0;

    /**
     * Must stay above WALL_HEIGHT. Walls fill y=1 to 4, leaving y=5 free for the ceiling.
     */
    public static final int CEILING_Y = 5;

    // Probabilité qu'un mur soit absent
    public static final float WALL_OPEN_CHANCE = 0.7f; // 70% de chance d'être absent

    // Parameters for rooms
    public static final int BIG_ROOM_MIN_SIZE = 4;
    public static final int BIG_ROOM_MAX_SIZE = 16;
    public static final float BIG_ROOM_SPAWN_CHANCE = 0.7f;

    public static final int BIG_ROOM_MIN_DISTANCE = 14;

    // Parameters for entities
    public static float MOB_SPAWN_CHANCE = 0.1f; // 10% de chance

    public static int MOB_SPAWN_ATTEMPTS = 1;

    public static int FIXED_Y_SPAWN = 1;

    public static int RADIUS_CHECK = 100;
}
