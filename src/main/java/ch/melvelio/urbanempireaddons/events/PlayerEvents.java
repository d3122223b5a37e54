package ch.melvelio.urbanempireaddons.events;

import ch.melvelio.urbanempireaddons.config.ClientConfig;
import ch.melvelio.urbanempireaddons.config.ServerConfig;
import ch.melvelio.urbanempireaddons.manager.ZoneManager;
import ch.melvelio.urbanempireaddons.manager.models.Zone;
import ch.melvelio.urbanempireaddons.network.NetworkHandler;
import ch.melvelio.urbanempireaddons.network.ZoneSyncPacket;

import com.ldtteam.structurize.items.ModItems;
import com.minecolonies.api.blocks.ModBlocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.ServerOpListEntry;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.PacketDistributor;

/**
 * Event handler for managing player-related functionalities such as welcome messages, starting items, login
 * messages, default roles and zone synchronization.
 *
 */
@Mod.EventBusSubscriber(modid = "urban_empire_addons", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerEvents {

    private static final String FIRST_JOIN_TAG   = "urbanempireaddons_hasJoined";
    private static final String STARTING_ITEMS_TAG   = "urbanempireaddons:received_starting_items";

    /**
     * Called when the player is logged in. Handles messages, starting items, the default role and syncs zone data.
     */
    @SubscribeEvent
    public static void onPlayerLoggedIn(final PlayerEvent.PlayerLoggedInEvent event) {
        // Order matters: the welcome and starting-item tags are written before the role step, so
        // starting items are judged against the level held at login, before any default role is
        // applied.
        if (event.getEntity() instanceof final ServerPlayer player) {
            final var persistentData = player.getPersistentData();

            handleWelcomeMessage(player, persistentData);
            handleStartingItems(player, persistentData);
            handleServerLoginMessage(player, persistentData);

            // Handle default roles
            handleDefaultRole(player);

            // Sync zone data to the client
            handleZoneSync(event, player);
        }
    }

    /**
     * Synchronizes zone data with the client.
     */
    private static void handleZoneSync(final PlayerEvent.PlayerLoggedInEvent event, final ServerPlayer player) {
        // Runs only on the logical server; the whole zone list is sent to this one player on each
        // login.
        if (!event.getEntity().m_9236_().m_5776_()) {
            final List<ZoneSyncPacket.ZoneData> zoneDataList = new ArrayList<>();
            for (Zone zone : ZoneManager.getAllZones()) {
                zoneDataList.add(new ZoneSyncPacket.ZoneData(
                        zone.getId(),
                        zone.getName(),
                        zone.getPos1(),
                        zone.getPos2(),
                        zone.getDimension()
                ));
            }
            // Send the zone data to the player
            NetworkHandler.CHANNEL.send(
                    PacketDistributor.PLAYER.with(() -> player),
                    new ZoneSyncPacket(zoneDataList)
            );
        }
    }

    /**
     * Handles the server login message, if enabled.
     */
    private static void handleServerLoginMessage(final ServerPlayer player, final CompoundTag persistentData) {
        // Skipped on the client distribution, so the login message appears only on a dedicated
        // server, every login.
        if (FMLEnvironment.dist == Dist.CLIENT){
            return;
        }
        if (ServerConfig.DISPLAY_LOGIN_MESSAGE.get()) {
            player.m_213846_(Component.m_237113_("").m_7220_(Component.m_237113_(ServerConfig.LOGIN_MESSAGE_TITLE.get())
                                                                          .m_130938_(style -> style.m_131136_(true)
                                                                                                   .m_131140_(ChatFormatting.GOLD))).m_7220_(Component.m_237113_(
                    "\n")).m_7220_(Component.m_237113_(ServerConfig.LOGIN_MESSAGE_CONTENT.get())));
        }
    }

    /**
     * Handles the welcome message for the player when they join for the first time.
     */
    private static void handleWelcomeMessage(final ServerPlayer player, final CompoundTag persistentData) {
        // The join tag is set only when the welcome message is enabled, so turning it on later
        // still greets players who joined earlier.
        if (!persistentData.m_128441_(FIRST_JOIN_TAG)) {
            if (!ClientConfig.SHOW_WELCOME_MESSAGE.get()) return;

            persistentData.m_128379_(FIRST_JOIN_TAG, true); // Mark player as having joined for the first time
            final String welcomeText = ClientConfig.WELCOME_MESSAGE.get();

            player.m_213846_(Component.m_237113_(welcomeText)); // Send the configured welcome message
        }
    }

    /**
     * Reapplied on every login; because setPermissionLevel returns early when the player already
     * has the level, this only raises players, except that GUEST de-ops anyone with level 1 or
     * more.
     */
    public static void handleDefaultRole(final ServerPlayer player) {
        // Only run this code on the dedicated server
        if (FMLEnvironment.dist == Dist.CLIENT){
            return;
        }

        if (ServerConfig.ENABLE_ROLES.get()) {
            // Retrieve the default permission level from the server configuration
            final ServerConfig.DefaultRoles defaultRole = ServerConfig.DEFAULT_ROLE.get();

            // Set the player's permission level based on the configured value
            switch(defaultRole) {
                // GUEST maps to 0, which removes operator status instead of writing an entry.
                case GUEST:
                    setPermissionLevel(0, player);
                    break;
                case PLAYER:
                    setPermissionLevel(1, player);
                    break;
                case MODERATOR:
                    setPermissionLevel(2, player);
                    break;
                case ADMIN:
                    setPermissionLevel(3, player);
                    break;
                case OWNER:
                    setPermissionLevel(4, player);
                    break;
            }
        }
    }

    /**
     * Level 0 never returns early, since every player passes a level-0 check, so the de-op branch
     * below always runs for guests.
     */
    private static void setPermissionLevel(final int level, final ServerPlayer player) {
        final MinecraftServer server = player.m_20194_();
        if (server == null) {
            return;
        }

        // Check the player's current permission level
        if (player.m_20310_(level)) {
            // A player at or above the requested level keeps it; this never lowers a level above
            // zero.
            return;
        }

        // Set the player's permission level
        final var playerList = server.m_6846_();
        final var profile = player.m_36316_();

        // De-op the player if level is less than 1
        if (level == 0) {
            playerList.m_5750_(profile);

        } else {
            // Ensure the player is OP before setting the level
            playerList.m_11307_().m_11381_(new ServerOpListEntry(profile, level, level >= 4));
            // Resends the permission level so the client sees the change without relogging.
            playerList.m_11289_(player);
        }
    }

    private static void handleStartingItems(final ServerPlayer player, final CompoundTag persistentData) {
        // Check if the player is a dedicated server and the roles are enabled and the player is not in the player group
        if (FMLEnvironment.dist == Dist.DEDICATED_SERVER && ServerConfig.ENABLE_ROLES.get() && !player.m_20310_(1)) {
            // Guests on a dedicated server with roles enabled get nothing and no tag, so they
            // receive the items once they reach level 1.
            return;
        }

        // Check if running on the client and the starting items are not enabled
        if (FMLEnvironment.dist == Dist.CLIENT && !ClientConfig.GIVE_STARTING_ITEMS.get()) {
            // Disabled starting items still set the tag, so enabling them later does not hand
            // items to existing players.
            persistentData.m_128379_(STARTING_ITEMS_TAG, true);
            return;
        }

        // Check if the player is a dedicated server and the starting items are not enabled
        if (FMLEnvironment.dist == Dist.DEDICATED_SERVER && !ServerConfig.GIVE_STARTING_ITEMS.get()) {
            persistentData.m_128379_(STARTING_ITEMS_TAG, true);
            return;
        }

        // Check if the player has received starting items
        if (!persistentData.m_128471_(STARTING_ITEMS_TAG)) {
            // The tag is set before the items are given, so a failure while adding items never
            // leads to a second grant.
            persistentData.m_128379_(STARTING_ITEMS_TAG, true);

            // Add the starting items to the player's inventory; items that do not fit in the
            // inventory are not dropped here.
            player.m_150109_().m_36054_(new ItemStack(ModItems.buildTool.get()));
            player.m_150109_().m_36054_(new ItemStack(ModBlocks.blockHutTownHall));
            player.m_150109_().m_36054_(new ItemStack(Items.f_42383_));
            player.m_150109_().m_36054_(new ItemStack(Items.f_42385_));
            player.m_150109_().m_36054_(new ItemStack(Items.f_42386_));
            player.m_150109_().m_36054_(new ItemStack(Items.f_42384_));
            player.m_150109_().m_36054_(new ItemStack(Items.f_42674_, 20));
            player.m_150109_().m_36054_(new ItemStack(Items.f_42594_, 64));
            player.m_150109_().m_36054_(new ItemStack(Items.f_42594_, 64));
            player.m_150109_().m_36054_(new ItemStack(Items.f_41837_, 64));
        }
    }
}
