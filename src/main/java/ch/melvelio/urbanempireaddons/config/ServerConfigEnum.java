/*
 * Names each server config entry with the key that ServerConfig passes to define, plus an optional
 * list of allowed values as strings. Boolean entries list "true" and "false". DEFAULT_ROLE lists
 * the DefaultRoles names, and the free-text entries list nothing.
 */
package ch.melvelio.urbanempireaddons.config;

public enum ServerConfigEnum {
    TRAIN_MAP_URL("trainMapUrl"),
    DISCORD_URL("discordUrl"),
    LOGIN_MESSAGE_TITLE("loginMessageTitle"),
    LOGIN_MESSAGE_CONTENT("loginMessageContent"),
    GIVE_STARTING_ITEMS("giveStartingItems", "true", "false"),
    DISPLAY_LOGIN_MESSAGE("displayLoginMessage", "true", "false"),
    ENABLE_FLY_COMMAND("enableFlyCommand", "true", "false"),
    ENABLE_ROLES("enableRoles", "true", "false"),
    /**
     * The names come from DefaultRoles.name(), so renaming a role constant changes this list too.
     */
    DEFAULT_ROLE("defaultRole", ServerConfig.DefaultRoles.GUEST.name(), ServerConfig.DefaultRoles.PLAYER.name(), ServerConfig.DefaultRoles.MODERATOR.name(), ServerConfig.DefaultRoles.ADMIN.name(), ServerConfig.DefaultRoles.OWNER.name()),
    ALLOW_GUEST_TO_PLACE_BLOCKS("allowGuestToPlaceBlocks", "true", "false"),
    ALLOW_GUEST_TO_BREAK_BLOCKS("allowGuestToBreakBlocks", "true", "false"),
    /**
     * The key leaves out "Inventory", so the entry appears in the config file as
     * allowGuestToInteractWithBlocks.
     */
    ALLOW_GUEST_TO_INTERACT_WITH_INVENTORY_BLOCKS("allowGuestToInteractWithBlocks", "true", "false"),
    ALLOW_GUEST_TO_INTERACT_WITH_ENTITIES("allowGuestToInteractWithEntities", "true", "false");

    private final String key;
    private final String[] possibleValues;

    /**
     * Because possibleValues is varargs, an entry given only a key gets an empty array, not null.
     */
    ServerConfigEnum(String key, String... possibleValues) {
        this.key = key;
        this.possibleValues = possibleValues;
    }

    public String getKey() {
        return key;
    }

    /**
     * The array is empty for the text entries TRAIN_MAP_URL, DISCORD_URL and the two login message
     * fields.
     */
    public String[] getPossibleValues() {
        return possibleValues;
    }

}
