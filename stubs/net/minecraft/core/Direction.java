// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public Direction m_122424_() {
        return switch (this) {
            case DOWN -> UP; case UP -> DOWN; case NORTH -> SOUTH; case SOUTH -> NORTH; case WEST -> EAST; case EAST -> WEST;
        };
    }

    /**
     * UP and DOWN return themselves here, while Minecraft's getClockWise throws
     * IllegalStateException for them.
     */
    public Direction getClockWise() {
        return switch (this) {
            case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH; default -> this;
        };
    }

    public enum Plane implements Iterable<Direction>, Predicate<Direction> {
        HORIZONTAL;

        public boolean test(Direction d) { return d != UP && d != DOWN; }
        public Iterator<Direction> iterator() { return List.of(NORTH, EAST, SOUTH, WEST).iterator(); }
    }
}
