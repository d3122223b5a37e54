/*
 * Changes one ServerConfig value from a typed key and value text. The key is matched
 * case-insensitively against the ServerConfigEnum keys. The value is then checked by its group:
 * booleans, login message texts of at most 256 characters, the default role, or URLs. Only after
 * the check is it written through the matching ServerConfig entry's set. Code that reads these
 * entries at run time, such as the fly and discord commands, sees the new value on its next read.
 * Key suggestions list every enum key, and value suggestions depend on the key already typed.
 */
package ch.melvelio.urbanempireaddons.commands.commands;

import ch.melvelio.urbanempireaddons.commands.Command;
import ch.melvelio.urbanempireaddons.config.ServerConfig;
import ch.melvelio.urbanempireaddons.config.ServerConfigEnum;
import ch.melvelio.urbanempireaddons.util.ModConstants;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Arrays;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;

public class SetServerConfigCommand extends Command {

    public SetServerConfigCommand() {
        // requiredLevel 3 is the value passed to the source's check in the requires predicate.
        super("setServerConfig", "commands.urban_empire_addons.setserverconfig.description", "commands.urban_empire_addons.setserverconfig.usage", Component.m_237119_(), 3);
    }

    @Override
    public void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_(ModConstants.COMMAND_PREFIX)
                .then(Commands.m_82127_(this.name)
                        .requires(source -> source.m_6761_(this.requiredLevel))
                        .then(Commands.m_82129_("key", StringArgumentType.word())
                                .suggests(CONFIG_SUGGESTIONS)
                                .then(Commands.m_82129_("value", StringArgumentType.greedyString())
                                        .suggests(CONFIG_VALUE_SUGGESTIONS)
                                        .executes(context -> {
                                            String key = StringArgumentType.getString(context, "key");
                                            String value = StringArgumentType.getString(context, "value");
                                            return setConfig(context.getSource(), key, value);
                                        })
                                )
                        )
                )
        );
    }

    private int setConfig(CommandSourceStack source, String key, String value) {
        // findFirst keeps the first enum constant whose key matches regardless of case. Every
        // failure below returns 0 before anything is written.
        Optional<ServerConfigEnum> configEnum = Arrays.stream(ServerConfigEnum.values())
                .filter(e -> e.getKey().equalsIgnoreCase(key))
                .findFirst();

        if (configEnum.isEmpty()) {
            source.m_81352_(Component.m_237115_("commands.urban_empire_addons.setserverconfig.error.invalid_key").m_130940_(ChatFormatting.RED));
            return 0;
        }

        // Case labels fall through in groups so each group shares one validation. An enum constant
        // named in no group reaches default and gets the not_registered error.
        switch (configEnum.get()) {
            case DISPLAY_LOGIN_MESSAGE:
            case GIVE_STARTING_ITEMS:
            case ENABLE_ROLES:
            case ALLOW_GUEST_TO_INTERACT_WITH_INVENTORY_BLOCKS:
            case ALLOW_GUEST_TO_INTERACT_WITH_ENTITIES:
            case ALLOW_GUEST_TO_BREAK_BLOCKS:
            case ALLOW_GUEST_TO_PLACE_BLOCKS:
            case ENABLE_FLY_COMMAND:
                // Only "true" or "false" in any case pass, so "TRUE" becomes true. Words like
                // "yes" or "1" are rejected here; without this check, Boolean.parseBoolean would
                // quietly turn them into false.
                if (!value.equalsIgnoreCase("true") && !value.equalsIgnoreCase("false")) {
                    source.m_81352_(Component.m_237115_("commands.urban_empire_addons.setserverconfig.error.invalid_boolean").m_130940_(ChatFormatting.RED));
                    return 0;
                }
                boolean booleanValue = Boolean.parseBoolean(value);
                switch (configEnum.get()) {
                    case DISPLAY_LOGIN_MESSAGE -> ServerConfig.DISPLAY_LOGIN_MESSAGE.set(booleanValue);
                    case GIVE_STARTING_ITEMS -> ServerConfig.GIVE_STARTING_ITEMS.set(booleanValue);
                    case ENABLE_ROLES -> ServerConfig.ENABLE_ROLES.set(booleanValue);
                    case ALLOW_GUEST_TO_INTERACT_WITH_INVENTORY_BLOCKS -> ServerConfig.ALLOW_GUEST_TO_INTERACT_WITH_INVENTORY_BLOCKS.set(booleanValue);
                    case ALLOW_GUEST_TO_INTERACT_WITH_ENTITIES -> ServerConfig.ALLOW_GUEST_TO_INTERACT_WITH_ENTITIES.set(booleanValue);
                    case ALLOW_GUEST_TO_BREAK_BLOCKS -> ServerConfig.ALLOW_GUEST_TO_BREAK_BLOCKS.set(booleanValue);
                    case ALLOW_GUEST_TO_PLACE_BLOCKS -> ServerConfig.ALLOW_GUEST_TO_PLACE_BLOCKS.set(booleanValue);
                    case ENABLE_FLY_COMMAND -> ServerConfig.ENABLE_FLY_COMMAND.set(booleanValue);
                }
                break;
            case LOGIN_MESSAGE_TITLE:
            case LOGIN_MESSAGE_CONTENT:
                // The limit counts Java chars: a value of exactly 256 is stored and one of 257 is
                // rejected.
                if (value.length() > 256) {
                    source.m_81352_(Component.m_237115_("commands.urban_empire_addons.setserverconfig.error.invalid_message").m_130940_(ChatFormatting.RED));
                    return 0;
                }
                if (configEnum.get() == ServerConfigEnum.LOGIN_MESSAGE_TITLE) {
                    ServerConfig.LOGIN_MESSAGE_TITLE.set(value);
                } else if (configEnum.get() == ServerConfigEnum.LOGIN_MESSAGE_CONTENT) {
                    ServerConfig.LOGIN_MESSAGE_CONTENT.set(value);
                }
                break;
            case DEFAULT_ROLE:
                // The check ignores case, but valueOf needs the exact constant name. The
                // upper-casing bridges the two, which relies on the DefaultRoles constant names
                // being upper case.
                if (Arrays.stream(ServerConfig.DefaultRoles.values())
                        .noneMatch(role -> role.name().equalsIgnoreCase(value))) {
                    source.m_81352_(Component.m_237115_("commands.urban_empire_addons.setserverconfig.error.invalid_role").m_130940_(ChatFormatting.RED));
                    return 0;
                }
                ServerConfig.DEFAULT_ROLE.set(ServerConfig.DefaultRoles.valueOf(value.toUpperCase()));
                break;
            case TRAIN_MAP_URL:
            case DISCORD_URL:
                if (!isValidURL(value)) {
                    source.m_81352_(Component.m_237115_("commands.urban_empire_addons.setserverconfig.error.invalid_url").m_130940_(ChatFormatting.RED));
                    return 0;
                }
                if (configEnum.get() == ServerConfigEnum.TRAIN_MAP_URL) {
                    ServerConfig.TRAIN_MAP_URL.set(value);
                } else if (configEnum.get() == ServerConfigEnum.DISCORD_URL) {
                    ServerConfig.DISCORD_URL.set(value);
                }
                break;
            default:
                source.m_81352_(Component.m_237115_("commands.urban_empire_addons.setserverconfig.error.not_registered").m_130940_(ChatFormatting.RED));
                return 0;
        }

        // The confirmation repeats the key and value exactly as typed, not the enum's own key.
        source.m_288197_(() -> Component.m_237115_("Successfully set " + key + " to " + value), true);
        return 1;
    }

    /**
     * Both steps must succeed: the URL constructor needs a known protocol, and toURI needs valid
     * URI syntax. For example, "discord.gg/x" has no protocol, throws MalformedURLException and
     * yields false.
     */
    private boolean isValidURL(String url) {
        try {
            new URL(url).toURI();
            return true;
        } catch (MalformedURLException | URISyntaxException e) {
            return false;
        }
    }

    /**
     * Lists every ServerConfigEnum key through getKey, in the enum's declared order.
     */
    private static final SuggestionProvider<CommandSourceStack> CONFIG_SUGGESTIONS = (context, builder) ->
            SharedSuggestionProvider.m_82967_(
                    Arrays.stream(ServerConfigEnum.values())
                            .map(ServerConfigEnum::getKey)
                            .toArray(String[]::new),
                    builder
            );

    public static final SuggestionProvider<CommandSourceStack> CONFIG_VALUE_SUGGESTIONS = (context, builder) -> {
        // This provider is attached under the "key" node, so the key argument has been parsed by
        // the time it runs. It is matched the same case-insensitive way as in setConfig.
        String key = StringArgumentType.getString(context, "key");
        Optional<ServerConfigEnum> configEnum = Arrays.stream(ServerConfigEnum.values())
                .filter(e -> e.getKey().equalsIgnoreCase(key))
                .findFirst();

        // A known key offers its getPossibleValues array. An unknown key falls back to an empty
        // array, so nothing is suggested rather than an error.
        return configEnum.map(serverConfigEnum -> SharedSuggestionProvider.m_82967_(serverConfigEnum.getPossibleValues(), builder))
                .orElseGet(() -> SharedSuggestionProvider.m_82967_(new String[]{}, builder));
    };
}
