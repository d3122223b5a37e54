// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockEntityType<?> type;
    private final BlockPos pos;

    /**
     * The state argument is dropped; Minecraft keeps it.
     */
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.pos = pos;
    }

    public BlockEntityType<?> getType() { return type; }
    public BlockPos m_58899_() { return pos; }
}
