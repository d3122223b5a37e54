// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    private static final VoxelShape FULL = new VoxelShape(0, 0, 0, 1, 1, 1);

    protected BlockBehaviour(Properties properties) { }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) { return null; }
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return FULL; }
    public boolean m_7923_(BlockState state) { return false; }
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }
    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }
    /**
     * Always true here; Minecraft's default answers by type, false on land or air for full-cube
     * collision and, for water, whether the spot holds water.
     */
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) { return true; }

    public static class Properties {
        public static Properties m_284310_() { return new Properties(); }
        /**
         * Both values are ignored here; Minecraft stores them as destroy time and explosion
         * resistance.
         */
        public Properties m_60913_(float destroyTime, float explosionResistance) { return this; }
        public Properties m_60955_() { return this; }
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values, BiFunction<Block, Map<Property<?>, Comparable<?>>, BlockState> factory) {
            super(owner, values, factory);
        }

        public Block m_60734_() { return owner; }
        public BlockState m_60717_(Rotation rotation) { return owner.m_6843_((BlockState) this, rotation); }

        public InteractionResult use(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            return owner.m_6227_((BlockState) this, level, hit.getBlockPos(), player, hand, hit);
        }
    }
}
