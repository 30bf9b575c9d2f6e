package fr.mivadex.mbackrooms.nearFriendRespawn;

/**
 * A squared distance of 100 means a 10-block radius. Comparing squares avoids a square root.
 */
public class NearFriendRespawnConstants {
    // Clé NBT pour sauvegarder l'UUID du joueur avec lequel ce joueur doit respawn
    public static final String NBT_PREFERRED_PARTNER_UUID = "BackroomsPreferredPartnerUUID";

    // Clé NBT pour stocker les données de temps de proximité avec d'autres joueurs
    public static final String NBT_PROXIMITY_DATA = "BackroomsProximityData";

    // Distance de proximité pour considérer des joueurs comme "proches"
    public static final double PROXIMITY_DISTANCE_SQ = 100.0;
}
