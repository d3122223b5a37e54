// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
    protected DirectionProperty(String name, List<Direction> values) { super(name, Direction.class, values); }

    public static DirectionProperty m_61546_(String name, Predicate<Direction> filter) {
        return new DirectionProperty(name, Arrays.stream(Direction.values()).filter(filter).toList());
    }
}
