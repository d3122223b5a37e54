/*
 * Sets a player's operator level by a role word instead of a number. A run fails early when roles
 * are disabled. Otherwise it maps the typed word to a level from 0 to 4 and resolves the name
 * through the server's profile cache. Level 0 goes through playerList.m_5750_. Levels 1 to 4 write
 * a ServerOpListEntry and, for an online player, pass that player to m_11289_. The suggestion
 * providers offer online player names and the five role words, built from the same translation
 * keys the parser compares against.
 */
package ch.melvelio.urbanempireaddons.commands.commands;

import ch.melvelio.urbanempireaddons.commands.Command;
import ch.melvelio.urbanempireaddons.config.ServerConfig;
import ch.melvelio.urbanempireaddons.util.ModConstants;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.GameProfileCache;
import net.minecraft.server.players.PlayerList;
import net.minecraft.server.players.ServerOpListEntry;
import net.minecraft.world.entity.player.Player;

public class SetOpLevelCommand extends Command {
    /**
     * requiredLevel 4 is the highest level passed to the requires check in these commands.
     */
    public SetOpLevelCommand() {
        super("setOpLevel",
                "commands.urban_empire_addons.set_op_level.description",
                "commands.urban_empire_addons.set_op_level.usage",
                Component.m_237119_(), 4);
    }

    @Override
    public void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_(ModConstants.COMMAND_PREFIX)
                .then(Commands.m_82127_(this.name)
                        .requires(source -> source.m_6761_(this.requiredLevel))
                        .then(Commands.m_82129_("player", StringArgumentType.word())
                                .suggests(PLAYER_SUGGESTIONS)
                                .then(Commands.m_82129_("level", StringArgumentType.word())
                                        .suggests(OP_LEVEL_SUGGESTIONS)
                                        .executes(context -> {
                                            String playerName = StringArgumentType.getString(context, "player");
                                            String level = StringArgumentType.getString(context, "level");
                                            return setOpLevel(context.getSource(), playerName, level);
                                        })
                                )
                        )
                )
        );
    }

    /**
     * Returns 0 after sending an error for each failed check and 1 after a change. The roles flag
     * is checked first, so with roles off no word is mapped and no profile is looked up.
     */
    private int setOpLevel(CommandSourceStack source, String playerName, String levelString) {
        if (!ServerConfig.ENABLE_ROLES.get()) {
            source.m_81352_(Component.m_237113_("⚠ ")
                    .m_7220_(Component.m_237115_("commands.urban_empire_addons.set_op_level.error.roles_disabled"))
                    .m_130940_(ChatFormatting.RED));
            return 0;
        }

        // The five role strings come from getString on translatable components at each call. The
        // typed word must equal one of them exactly, including case, because the comparison below
        // uses equals.
        String guestString = Component.m_237115_("commands.urban_empire_addons.set_op_level.roles.guest").getString();
        String playerString = Component.m_237115_("commands.urban_empire_addons.set_op_level.roles.player").getString();
        String moderatorString = Component.m_237115_("commands.urban_empire_addons.set_op_level.roles.moderator").getString();
        String adminString = Component.m_237115_("commands.urban_empire_addons.set_op_level.roles.admin").getString();
        String ownerString = Component.m_237115_("commands.urban_empire_addons.set_op_level.roles.owner").getString();

        // The order of the chain fixes the mapping: the guest string gives 0, player 1, moderator
        // 2, admin 3 and owner 4. Any other word ends with the invalid_level error.
        int level;
        if (levelString.equals(guestString)) {
            level = 0;
        } else if (levelString.equals(playerString)) {
            level = 1;
        } else if (levelString.equals(moderatorString)) {
            level = 2;
        } else if (levelString.equals(adminString)) {
            level = 3;
        } else if (levelString.equals(ownerString)) {
            level = 4;
        } else {
            source.m_81352_(Component.m_237113_("⚠ ")
                    .m_7220_(Component.m_237115_("commands.urban_empire_addons.set_op_level.error.invalid_level"))
                    .m_130940_(ChatFormatting.RED));
            return 0;
        }

        MinecraftServer server = source.m_81377_();
        PlayerList playerList = server.m_6846_();
        GameProfileCache profileCache = server.m_129927_();

        Optional<GameProfile> profileOpt = profileCache.m_10996_(playerName);
        // A name the cache cannot resolve stops the run here with the name shown in gold inside
        // the red error line, before any op list change.
        if (profileOpt.isEmpty()) {
            source.m_81352_(Component.m_237113_("⚠ ")
                    .m_7220_(Component.m_237110_("commands.urban_empire_addons.set_op_level.error.player_not_found",
                            Component.m_237113_(playerName).m_130940_(ChatFormatting.GOLD)))
                    .m_130940_(ChatFormatting.RED));
            return 0;
        }
        GameProfile profile = profileOpt.get();

        // Level 0 takes a separate path through playerList.m_5750_ instead of writing an op entry
        // with level 0.
        if (level == 0) {
            playerList.m_5750_(profile);
            source.m_288197_(() ->
                    Component.m_237113_("❌ ")
                            .m_7220_(Component.m_237110_("commands.urban_empire_addons.set_op_level.success.deop",
                                    Component.m_237113_(playerName).m_130940_(ChatFormatting.GOLD)))
                            .m_130940_(ChatFormatting.RED),
                    true
            );
        } else {
            playerList.m_11307_().m_11381_(new ServerOpListEntry(profile, level, false));
            // The online player is looked up by the profile's UUID. This returns null when the
            // player is offline, and then only the op list entry is written.
            ServerPlayer player = playerList.m_11259_(profile.getId());
            if (player != null) {
                playerList.m_11289_(player);
            }
            source.m_288197_(() ->
                    Component.m_237113_("✔ ")
                            .m_7220_(Component.m_237110_("commands.urban_empire_addons.set_op_level.success.op",
                                    Component.m_237113_(playerName).m_130940_(ChatFormatting.GOLD),
                                    Component.m_237115_("commands.urban_empire_addons.set_op_level.roles." + new String[]{"guest", "player", "moderator", "admin", "owner"}[level])))
                            .m_130940_(ChatFormatting.GREEN),
                    true
            );
        }

        return 1;
    }

    /**
     * Names come from the server's player list of online players, mapped through Player::m_6302_,
     * and are evaluated on each suggestion request.
     */
    private static final SuggestionProvider<CommandSourceStack> PLAYER_SUGGESTIONS = (context, builder) ->
            SharedSuggestionProvider.m_82981_(
                    context.getSource().m_81377_().m_6846_().m_11314_().stream()
                            .map(Player::m_6302_),
                    builder
            );

    /**
     * These are built from the same five keys that setOpLevel compares against, so an offered word
     * maps to a level when typed.
     */
    private static final SuggestionProvider<CommandSourceStack> OP_LEVEL_SUGGESTIONS = (context, builder) ->
            SharedSuggestionProvider.m_82967_(
                    new String[]{
                            Component.m_237115_("commands.urban_empire_addons.set_op_level.roles.guest").getString(),
                            Component.m_237115_("commands.urban_empire_addons.set_op_level.roles.player").getString(),
                            Component.m_237115_("commands.urban_empire_addons.set_op_level.roles.moderator").getString(),
                            Component.m_237115_("commands.urban_empire_addons.set_op_level.roles.admin").getString(),
                            Component.m_237115_("commands.urban_empire_addons.set_op_level.roles.owner").getString()
                    },
                    builder
            );
}
