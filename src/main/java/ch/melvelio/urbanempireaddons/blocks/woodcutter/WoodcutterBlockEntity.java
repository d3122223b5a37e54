/*
 * Block entity placed with each woodcutter block, serving as its MenuProvider. It supplies the
 * container title and builds a WoodcutterMenu bound to its own position. That position is what the
 * menu uses for its distance check, the take sound and returning the input item on close. It holds
 * no items of its own.
 */
package ch.melvelio.urbanempireaddons.blocks.woodcutter;

import ch.melvelio.urbanempireaddons.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class WoodcutterBlockEntity extends BlockEntity implements MenuProvider {

    public WoodcutterBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.WOODCUTTER_BLOCK_ENTITY.get(), pos, blockState);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("container.urban_empire_addons.woodcutter");
    }

    @Override
    public AbstractContainerMenu m_7208_(int menuID, Inventory inventory, Player player) {
        return new WoodcutterMenu(menuID, inventory, this.m_58899_());
    }

}
