/*
 * Defines a horizontally facing block that holds a WoodcutterBlockEntity and opens the woodcutter
 * menu when used. Its shape is 9/16 of a block tall. The FACING property is registered in m_7926_
 * and defaults to NORTH in the constructor. It is set from the placement context in m_5573_ and
 * changed by rotation and mirroring, so every state stores exactly one horizontal direction. On
 * use, the server-side branch looks up the block entity at the position and passes it to
 * NetworkHooks.openScreen as the menu provider; m_142194_ creates that entity. m_7246_ also
 * returns that entity, or builds a SimpleMenuProvider when none is present.
 */
package ch.melvelio.urbanempireaddons.blocks.woodcutter;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

public class WoodcutterBlock extends BaseEntityBlock {

    /**
     * Limited to Direction.Plane.HORIZONTAL, so the block can never face up or down.
     */
    public static final DirectionProperty FACING = DirectionProperty.m_61546_("facing", Direction.Plane.HORIZONTAL);
    /**
     * Coordinates are in sixteenths of a block: full width and depth, 9 of 16 tall, which is
     * 0.5625 of a block.
     */
    public static final VoxelShape SHAPE = Block.m_49796_(0.0, 0.0, 0.0, 16.0, 9.0, 16.0);

    public WoodcutterBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60913_(2.0f, 6.0f).m_60955_());
        // The default state must carry FACING, which is only possible because m_7926_ adds the
        // property to the state definition.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // The stored facing is the direction from the placement context after m_122424_ is applied
        // to it.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }


    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // When this flag is set, the method returns SUCCESS and opens nothing; the screen is
        // opened only in the other branch, where the player is cast to ServerPlayer.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        else {
            // The pattern match binds only a WoodcutterBlockEntity; pos is passed to openScreen as
            // the extra data sent with the menu.
            if (level.m_7702_(pos) instanceof WoodcutterBlockEntity woodcutter) {
                NetworkHooks.openScreen((ServerPlayer) player, woodcutter, pos);
                player.m_36220_(Stats.f_12978_);
            }
            else {
                // A woodcutter with no matching entity fails loudly instead of doing nothing.
                throw new IllegalStateException("WoodcutterBlock at " + pos + " is missing its block entity!");
            }
            return InteractionResult.CONSUME;
        }
    }

    @Nullable
    public MenuProvider m_7246_(BlockState blockState, Level level, BlockPos pos) {
        // The block entity is preferred; the fallback builds the same menu straight from pos with
        // the same translation key as the entity's title.
        if (level.m_7702_(pos) instanceof WoodcutterBlockEntity woodcutter) {
            return woodcutter;
        }
        return new SimpleMenuProvider((id, inv, player) -> new WoodcutterMenu(id, inv, pos), Component.m_237115_("container.urban_empire_addons.woodcutter"));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public boolean m_7923_(BlockState state) {
        return true;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Only FACING changes; the Rotation maps the current facing to the new one.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring is expressed as the rotation that the Mirror gives for the current facing,
        // applied through the state's rotate path.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(FACING); }

    /**
     * Returns false for every PathComputationType.
     */
    public boolean m_7357_(BlockState state, BlockGetter world, BlockPos pos, PathComputationType type) { return false; }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // One new entity is created per placed block; it stores no fields, so there is nothing to
        // load or save.
        return new WoodcutterBlockEntity(pos, state);
    }
}
