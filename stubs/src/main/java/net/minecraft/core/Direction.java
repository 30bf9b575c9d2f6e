// Stand-in for Minecraft 1.20.1's Direction: the six block faces with their axes and steps.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

import java.util.Iterator;
import java.util.List;

public enum Direction implements StringRepresentable {
    DOWN(-1, "down", Axis.Y, 0, -1, 0),
    UP(-1, "up", Axis.Y, 0, 1, 0),
    NORTH(2, "north", Axis.Z, 0, 0, -1),
    SOUTH(0, "south", Axis.Z, 0, 0, 1),
    WEST(1, "west", Axis.X, -1, 0, 0),
    EAST(3, "east", Axis.X, 1, 0, 0);

    private final int data2d;
    private final String name;
    private final Axis axis;
    final int stepX;
    final int stepY;
    final int stepZ;

    Direction(int data2d, String name, Axis axis, int stepX, int stepY, int stepZ) {
        this.data2d = data2d;
        this.name = name;
        this.axis = axis;
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    /** byName: null when no direction has that name */
    public static Direction m_122402_(String name) {
        for (Direction d : values()) {
            if (d.name.equals(name)) {
                return d;
            }
        }
        return null;
    }

    /** get2DDataValue: SOUTH 0, WEST 1, NORTH 2, EAST 3, vertical -1 */
    public int m_122416_() {
        return data2d;
    }

    /** getOpposite */
    public Direction m_122424_() {
        return values()[ordinal() ^ 1];
    }

    /** getStepX */
    public int m_122429_() {
        return stepX;
    }

    /** getStepZ */
    public int m_122431_() {
        return stepZ;
    }

    /** getName */
    public String m_122433_() {
        return name;
    }

    /** getAxis */
    public Axis m_122434_() {
        return axis;
    }

    /** toYRot */
    public float m_122435_() {
        return (float) ((data2d & 3) * 90);
    }

    @Override
    public String m_7912_() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    public enum Axis {
        /**
         * In this stub these constants print as X, Y and Z, while Minecraft's Axis prints its
         * lowercase name.
         */
        X, Y, Z;

        /** getPlane */
        public Plane m_122480_() {
            return this == Y ? Plane.VERTICAL : Plane.HORIZONTAL;
        }
    }

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST),
        VERTICAL(UP, DOWN);

        private final List<Direction> faces;

        Plane(Direction... faces) {
            this.faces = List.of(faces);
        }

        @Override
        public Iterator<Direction> iterator() {
            return faces.iterator();
        }
    }
}
