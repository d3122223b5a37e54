// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Renders INVISIBLE here; Minecraft's chest returns ENTITYBLOCK_ANIMATED.
 */
public class ChestBlock extends BaseEntityBlock {
    public ChestBlock(Properties properties) { super(properties); }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new ChestBlockEntity(pos, state); }
}
