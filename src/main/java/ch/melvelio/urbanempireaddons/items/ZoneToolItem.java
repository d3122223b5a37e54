/*
 * Item that records two corner positions in its own stack. Breaking a block with it stores that
 * block's position under "pos1", and m_6225_ stores the context's position under "pos2" when used
 * from the main hand. Each time, the player is shown the coordinates. Both values sit in the
 * compound returned by m_41784_, so each stack carries its own pair.
 */
package ch.melvelio.urbanempireaddons.items;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ZoneToolItem extends Item {
    public ZoneToolItem(Properties properties) {
        super(properties);
    }

    /**
     * Without a player the use fails. An off-hand use writes nothing but still returns SUCCESS.
     * Only "pos2" is set here, and a later main-hand use overwrites it.
     */
    public InteractionResult m_6225_(UseOnContext context) {
        BlockPos pos = context.m_8083_();
        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();

        if (player == null) {
            return InteractionResult.FAIL;
        }

        if (context.m_43724_() == InteractionHand.MAIN_HAND) {
            // The position is stored as the single value from m_121878_, not as three separate
            // keys.
            stack.m_41784_().m_128356_("pos2", pos.m_121878_());
            player.m_5661_(
                    Component.m_237113_("Position 2 set to: (" + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_() + ")"),
                    true
            );
        }

        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponent, TooltipFlag pIsAdvanced) {
        pTooltipComponent.add(Component.m_237115_("item.urbanempireaddons.zone_tool.tooltip")); // add tooltip
        super.m_7373_(pStack, pLevel, pTooltipComponent, pIsAdvanced);
    }


    /**
     * "pos1" is written only when f_46443_ is false, while the true return applies in both cases.
     */
    public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, Player player) {
        if (!player.m_9236_().f_46443_) {
            stack.m_41784_().m_128356_("pos1", pos.m_121878_());   // Store pos1
            player.m_5661_(
                    Component.m_237113_("Position 1 set to: (" + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_() + ")"),
                    true
            );
        }
        return true; // prevent the block from being broken
    }
}
