/*
 * Builds a Forge config spec with one "general" section of three values: two on/off switches and a
 * welcome-message text. The static block fills the builder, and SPEC is built last from it. Other
 * code reads current values through the public static handles once Forge has loaded the file for
 * SPEC.
 */
package ch.melvelio.urbanempireaddons.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ClientConfig {
    /**
     * Used only inside the static block; each push must be matched by a pop before build.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.BooleanValue GIVE_STARTING_ITEMS;
    public static final ForgeConfigSpec.BooleanValue SHOW_WELCOME_MESSAGE;
    public static final ForgeConfigSpec.ConfigValue<String> WELCOME_MESSAGE;

    static {
        // Values defined between push and pop are stored under "general", for example
        // general.giveStartingItems.
        BUILDER.comment("General Settings").push("general");

        GIVE_STARTING_ITEMS = BUILDER.comment("Give starting items to the player on first login.")
            .translation("config.urban_empire_addons.give_starting_items.title")
            .define("giveStartingItems", true);

        SHOW_WELCOME_MESSAGE = BUILDER.comment("Show welcome message to the player on first login.")
            .translation("config.urban_empire_addons.show_welcome_message.title")
            .define("showWelcomeMessage", true);

        WELCOME_MESSAGE = BUILDER.comment("Welcome message to be displayed to the player on first login.")
            .translation("config.urban_empire_addons.welcome_message.title")
            .define("welcomeMessage", "Thanks for using Urban Empire Modpack");

        BUILDER.pop();

        // Built after every define, so SPEC holds all three values; a define added below this line
        // would not be part of it.
        SPEC = BUILDER.build();
    }

    public static void onConfigLoad(ModConfig config) {
    }
}
