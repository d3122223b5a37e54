// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseEntityBlock extends Block implements EntityBlock {
    protected BaseEntityBlock(Properties properties) { super(properties); }

    public RenderShape m_7514_(BlockState state) { return RenderShape.INVISIBLE; }
    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) { return level.m_7702_(pos) instanceof MenuProvider p ? p : null; }
}
