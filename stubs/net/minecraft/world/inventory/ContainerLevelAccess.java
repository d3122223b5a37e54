// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.inventory;

import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {
    <T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> function);

    static ContainerLevelAccess m_39289_(Level level, BlockPos pos) {
        return new ContainerLevelAccess() {
            public <T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> function) { return Optional.ofNullable(function.apply(level, pos)); }
        };
    }

    default void m_39292_(BiConsumer<Level, BlockPos> action) {
        evaluate((level, pos) -> { action.accept(level, pos); return Boolean.TRUE; });
    }
}
