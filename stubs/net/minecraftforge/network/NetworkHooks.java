// Stand-in for Forge 47: own minimal code, not Forge's.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    private static int lastContainerId;

    // Opens the menu on the server and sends the client what it needs to build its own copy.
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        if (player.containerMenu != null) player.containerMenu.m_6877_(player);
        // One counter shared by all players here, cycling 1 to 100; the game keeps one per player.
        lastContainerId = lastContainerId % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(lastContainerId, player.m_150109_(), player);
        if (menu == null) return;
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraData.writeBlockPos(pos);
        byte[] bytes = new byte[extraData.readableBytes()];
        extraData.readBytes(bytes);
        player.connection.send(new OpenScreen(menu.getType(), menu.f_38840_, provider.m_5446_(), bytes));
        player.containerMenu = menu;
    }

    public record OpenScreen(MenuType<?> type, int containerId, Component title, byte[] extraData) { }
}
