// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.create(BlockState::new);
        m_49959_(f_49792_.m_61090_());
    }

    /**
     * Here the box is built with no checks, while Minecraft's Block.box goes through Shapes.box,
     * which throws when a minimum exceeds its maximum.
     */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    protected final void m_49959_(BlockState state) { defaultState = state; }
    public final BlockState m_49966_() { return defaultState; }
    public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { }
    public Item m_5456_() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }
    @Override public String toString() { return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}"; }
}
