// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    private final List<T> values;

    protected EnumProperty(String name, Class<T> valueClass, List<T> values) {
        super(name, valueClass);
        this.values = values;
    }

    public List<T> getPossibleValues() { return values; }
}
