// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult {
    private final BlockPos pos;

    /**
     * Only the position is kept; the game's keeps all four values.
     */
    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) { this.pos = pos; }

    public BlockPos getBlockPos() { return pos; }
}
