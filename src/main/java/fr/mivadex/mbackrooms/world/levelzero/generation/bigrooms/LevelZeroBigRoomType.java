/*
 * The three kinds of big room, drawn uniformly by the generator and saved by name.
 */
package fr.mivadex.mbackrooms.world.levelzero.generation.bigrooms;

public enum LevelZeroBigRoomType {

    EMPTY,

    PILLARS,

    PITFALL
}
