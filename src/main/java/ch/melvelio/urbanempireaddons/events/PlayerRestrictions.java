package ch.melvelio.urbanempireaddons.events;

import ch.melvelio.urbanempireaddons.config.ServerConfig;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod.EventBusSubscriber(modid = "urban_empire_addons", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerRestrictions {

    @SubscribeEvent
    public static void onBlockBreak(final BlockEvent.BreakEvent event) {
        // Every handler cancels only when isRestricted returns true: dedicated server, the
        // matching allowance off, roles on, and the player below level 1.
        if (event.getPlayer() instanceof ServerPlayer player && isRestricted(player,
                ServerConfig.ALLOW_GUEST_TO_BREAK_BLOCKS.get())) {
            // Cancel the event
            event.setCanceled(true);

            // Notify the player
            player.m_213846_(Component.m_237115_(
                    "restrictions.urban_empire_addons.guest.break_blocks").m_130940_(ChatFormatting.RED));
        }
    }

    @SubscribeEvent
    public static void onBlockPlace(final BlockEvent.EntityPlaceEvent event) {
        if (event.getEntity() instanceof ServerPlayer player && isRestricted(player,
                ServerConfig.ALLOW_GUEST_TO_PLACE_BLOCKS.get())) {
            // Cancel the event
            event.setCanceled(true);

            // Notify the player
            player.m_213846_(Component.m_237115_(
                    "restrictions.urban_empire_addons.guest.place_blocks").m_130940_(ChatFormatting.RED));
        }
    }

    @SubscribeEvent
    public static void onBlockInteract(final PlayerInteractEvent.RightClickBlock event) {
        if (event.getEntity() instanceof ServerPlayer player && isRestricted(player,
                ServerConfig.ALLOW_GUEST_TO_INTERACT_WITH_INVENTORY_BLOCKS.get())) {
            // The block state is read only after a guest is restricted, so other players never pay
            // for the lookup.
            final BlockState state = event.getLevel().m_8055_(event.getPos());

            // Ensure the block is NOT one of the excluded types (buttons, levers, doors, trap doors, pressure plates)
            if (state.m_60734_() instanceof ButtonBlock ||
                state.m_60734_() instanceof LeverBlock ||
                state.m_60734_() instanceof DoorBlock ||
                state.m_60734_() instanceof TrapDoorBlock ||
                state.m_60734_() instanceof PressurePlateBlock) {

                // Do nothing for these blocks, allow interaction
                return;
            }

            // Check if the block is a block with an Entity (BaseEntityBlock)
            if (state.m_60734_() instanceof BaseEntityBlock) {
                // Cancel the event for BaseEntityBlocks (e.g. chests, ovens, etc.)
                event.setCanceled(true);

                // Notify the player
                player.m_213846_(Component.m_237115_(
                        "restrictions.urban_empire_addons.guest.interact").m_130940_(ChatFormatting.RED));
            }
        }
    }

    @SubscribeEvent
    public static void onEntityInteract(final PlayerInteractEvent.EntityInteract event) {
        // Plain and position-specific entity interactions are separate events, so both handlers
        // are needed to block guests fully.
        if (event.getEntity() instanceof ServerPlayer player && isRestricted(player,
                ServerConfig.ALLOW_GUEST_TO_INTERACT_WITH_ENTITIES.get())) {
            // Cancel the event
            event.setCanceled(true);

            // Notify the player
            player.m_213846_(Component.m_237115_(
                    "restrictions.urban_empire_addons.guest.entity_interact").m_130940_(ChatFormatting.RED));
        }
    }

    @SubscribeEvent
    public static void onEntityInteractSpecific(final PlayerInteractEvent.EntityInteractSpecific event) {
        if (event.getEntity() instanceof ServerPlayer player && isRestricted(player,
                ServerConfig.ALLOW_GUEST_TO_INTERACT_WITH_ENTITIES.get())) {
            // Cancel the event
            event.setCanceled(true);

            // Notify the player
            player.m_213846_(Component.m_237115_(
                    "restrictions.urban_empire_addons.guest.entity_interact").m_130940_(ChatFormatting.RED));
        }
    }

    /**
     * Returns true when the action must be blocked; integrated servers and single-player never
     * restrict anything.
     */
    private static boolean isRestricted(final ServerPlayer player, final boolean allowedByConfig) {
        // Check if the player is on a dedicated server
        if (FMLEnvironment.dist != Dist.DEDICATED_SERVER) {
            return false; // If not on a dedicated server, return false
        }

        // If the configuration permits the action, allow it (return false)
        if (allowedByConfig) {
            return false; // Allow the action if the configuration permits it
        }

        // Check if roles are enabled in the server configuration
        if (!ServerConfig.ENABLE_ROLES.get()) {
            return false; // If roles are not enabled, allow the action (return false)
        }

        // Ensure the player is in the guest group (permission level <= 0), conditions are met to block the action
        return !player.m_20310_(1); // Return true if player is guest and action is blocked
    }
}
