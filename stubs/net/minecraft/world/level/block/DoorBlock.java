// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public class DoorBlock extends Block {
    public static final BooleanProperty OPEN = BooleanProperty.create("open");

    public DoorBlock(Properties properties) { super(properties); }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(OPEN); }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only flips OPEN here; Minecraft's door also refuses hand-opening for some types and
        // plays a sound.
        level.setBlock(pos, state.m_61124_(OPEN, !state.m_61143_(OPEN)));
        return InteractionResult.SUCCESS;
    }
}
