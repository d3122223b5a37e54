package ch.melvelio.urbanempireaddons.events;

import ch.melvelio.urbanempireaddons.config.ServerConfig;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * Event handler for managing chat messages on the server side. Modifies the chat to include player roles.
 *
 */
@Mod.EventBusSubscriber(modid = "urban_empire_addons", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ChatEvents {

    /**
     * Handles the ServerChatEvent to modify the chat message format. This handler is executed on the server when a
     * player sends a chat message. It adds a role prefix to the message based on the player's permission level.
     */
    @SubscribeEvent
    public static void onServerChat(ServerChatEvent event) {
        // The event is cancelled and the message rebuilt by hand, so every broadcast below uses
        // this player's own server and player list.
        final ServerPlayer player = event.getPlayer();

        if (player == null) return; // Exit if the player is null to avoid null pointer exceptions
        final String rawText = event.getRawText();

        // Create the player's name
        Component playerName = player.m_7755_().m_6881_().m_130940_(ChatFormatting.GREEN);

        // Check for their role with colors for visual display
        Component role;
        // Checks run from the highest level down, so a level-4 player matches owner before the
        // lower checks that would also pass.
        if (player.m_20310_(4)) {
            role = Component.m_237115_("commands.urban_empire_addons.set_op_level.roles.owner")
                            .m_130940_(ChatFormatting.RED);
        } else if (player.m_20310_(3)) {
            role = Component.m_237115_("commands.urban_empire_addons.set_op_level.roles.admin")
                            .m_130940_(ChatFormatting.GOLD);
        } else if (player.m_20310_(2)) {
            role = Component.m_237115_("commands.urban_empire_addons.set_op_level.roles.moderator")
                            .m_130940_(ChatFormatting.YELLOW);
        } else if (player.m_20310_(1)) {
            role = Component.m_237115_("commands.urban_empire_addons.set_op_level.roles.player")
                            .m_130940_(ChatFormatting.BLUE);
        } else {
            // A player without even level 1 falls through to the guest label.
            role = Component.m_237115_("commands.urban_empire_addons.set_op_level.roles.guest")
                            .m_130940_(ChatFormatting.GRAY); // Default role for lower or equal level 0
        }

        // Craft the message with the role and conditionally add it
        MutableComponent finalMessage = Component.m_237119_();

        // Only add the role prefix if enabled and on a dedicated server
        if (ServerConfig.ENABLE_ROLES.get() && FMLEnvironment.dist == Dist.DEDICATED_SERVER) {
            // The bracketed role prefix is added only on a dedicated server with roles enabled;
            // otherwise the line starts directly with the name.
            finalMessage.m_7220_(Component.m_237113_("[")).m_7220_(role).m_130946_("] ");
        }

        // Add the player's name and the original chat message
        finalMessage.m_130946_("<").m_7220_(playerName).m_130946_("> ").m_130946_(rawText);

        // Cancel the original chat message event and broadcast the modified message
        event.setCanceled(true);

        // Broadcast the formatted message to all players
        for (ServerPlayer onlinePlayer : player.f_8924_.m_6846_().m_11314_()) {
            // Cancelling the event stops the normal broadcast, so this loop is the only delivery;
            // a player not in the list sees nothing.
            onlinePlayer.m_213846_(finalMessage);
        }
    }
}
