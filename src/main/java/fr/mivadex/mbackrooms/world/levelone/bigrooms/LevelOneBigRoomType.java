/*
 * The two kinds of big room, each with its own generator.
 */
package fr.mivadex.mbackrooms.world.levelone.bigrooms;

public enum LevelOneBigRoomType {
    EMPTY,
    PARKING
}
