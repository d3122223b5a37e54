/*
 * Defines the server-side Forge config spec in three sections: "server", "config" and
 * "restrictions". Each key string comes from ServerConfigEnum, so the names appear in one place.
 * The static block fills the builder section by section and builds SERVER_SPEC last. Other code
 * reads the public handles with get() when it needs a value; TrainMapCommand, for example, reads
 * TRAIN_MAP_URL on every run.
 */
package ch.melvelio.urbanempireaddons.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ServerConfig {
    /**
     * Only the static block uses this builder, and each push must be closed by a pop before build.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SERVER_SPEC;
    public static final ForgeConfigSpec.ConfigValue<String> TRAIN_MAP_URL;
    public static final ForgeConfigSpec.ConfigValue<String> DISCORD_URL;
    public static final ForgeConfigSpec.ConfigValue<String> LOGIN_MESSAGE_TITLE;
    public static final ForgeConfigSpec.ConfigValue<String> LOGIN_MESSAGE_CONTENT;
    public static final ForgeConfigSpec.BooleanValue GIVE_STARTING_ITEMS;
    public static final ForgeConfigSpec.BooleanValue DISPLAY_LOGIN_MESSAGE;
    public static final ForgeConfigSpec.BooleanValue ENABLE_ROLES;
    public static final ForgeConfigSpec.BooleanValue ENABLE_FLY_COMMAND;
    public static final ForgeConfigSpec.ConfigValue<DefaultRoles> DEFAULT_ROLE;
    public static final ForgeConfigSpec.BooleanValue ALLOW_GUEST_TO_PLACE_BLOCKS;
    public static final ForgeConfigSpec.BooleanValue ALLOW_GUEST_TO_BREAK_BLOCKS;
    public static final ForgeConfigSpec.BooleanValue ALLOW_GUEST_TO_INTERACT_WITH_INVENTORY_BLOCKS;
    public static final ForgeConfigSpec.BooleanValue ALLOW_GUEST_TO_INTERACT_WITH_ENTITIES;


    static {
        // The "server" section holds the login message switch and texts and the fly command
        // switch.
        BUILDER.comment("Server informations").push("server");

        DISPLAY_LOGIN_MESSAGE = BUILDER.comment("Display a welcome message to the player on login.")
            .define(ServerConfigEnum.DISPLAY_LOGIN_MESSAGE.getKey(), true);

        LOGIN_MESSAGE_TITLE = BUILDER.comment("Title of the welcome message displayed to the player on login.")
            .define(ServerConfigEnum.LOGIN_MESSAGE_TITLE.getKey(), "Welcome to the server!");
        LOGIN_MESSAGE_CONTENT = BUILDER.comment("Content of the welcome message displayed to the player on login.")
            .define(ServerConfigEnum.LOGIN_MESSAGE_CONTENT.getKey(), "It's a very nice server!");

        ENABLE_FLY_COMMAND = BUILDER.comment("Enable the fly command.")
            .define(ServerConfigEnum.ENABLE_FLY_COMMAND.getKey(), false);

        BUILDER.pop();

        // The "config" section holds the starting-items switch, the two URLs and the roles switch.
        BUILDER.comment("Server-related settings").push("config");

        GIVE_STARTING_ITEMS = BUILDER.comment("Give starting items to the player on first login.")
            .define(ServerConfigEnum.GIVE_STARTING_ITEMS.getKey(), true);
        TRAIN_MAP_URL = BUILDER.comment("URL of the train map (for the MTR mod) stored on the server side.")
            .define(ServerConfigEnum.TRAIN_MAP_URL.getKey(), "http://localhost:8888/");
        DISCORD_URL = BUILDER.comment("URL of the Discord server.")
            .define(ServerConfigEnum.DISCORD_URL.getKey(), "");
        // The bracketed names in the comment match the DefaultRoles constants below.
        ENABLE_ROLES = BUILDER.comment("Enable roles for the server. [OWNER], [ADMIN], [MODERATOR], [PLAYER], [GUEST]")
            .define(ServerConfigEnum.ENABLE_ROLES.getKey(), false);

        BUILDER.pop();

        // The "restrictions" section holds the default role and the four guest permissions, all of
        // which default to false.
        BUILDER.comment("Restrictions and roles related settings").push("restrictions");

        DEFAULT_ROLE = BUILDER.comment("Default role for new players.")
            .defineEnum(ServerConfigEnum.DEFAULT_ROLE.getKey(), DefaultRoles.GUEST);

        ALLOW_GUEST_TO_PLACE_BLOCKS = BUILDER.comment("Allow guests to place blocks.")
            .define(ServerConfigEnum.ALLOW_GUEST_TO_PLACE_BLOCKS.getKey(), false);
        ALLOW_GUEST_TO_BREAK_BLOCKS = BUILDER.comment("Allow guests to break blocks.")
            .define(ServerConfigEnum.ALLOW_GUEST_TO_BREAK_BLOCKS.getKey(), false);
        ALLOW_GUEST_TO_INTERACT_WITH_INVENTORY_BLOCKS = BUILDER.comment("Allow guests to interact blocks that have an inventory.")
            .define(ServerConfigEnum.ALLOW_GUEST_TO_INTERACT_WITH_INVENTORY_BLOCKS.getKey(), false);
        ALLOW_GUEST_TO_INTERACT_WITH_ENTITIES = BUILDER.comment("Allow guests to interact with entities.")
            .define(ServerConfigEnum.ALLOW_GUEST_TO_INTERACT_WITH_ENTITIES.getKey(), false);

        BUILDER.pop();

        // Built after the last pop, so all three sections are in the spec.
        SERVER_SPEC = BUILDER.build();
    }

    /**
     * The constants run from GUEST to OWNER, and ServerConfigEnum.DEFAULT_ROLE lists their names
     * in the same order.
     */
    public enum DefaultRoles {
        GUEST,
        PLAYER,
        MODERATOR,
        ADMIN,
        OWNER
    }
}
