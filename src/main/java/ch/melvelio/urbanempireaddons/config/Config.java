/*
 * Declares a Forge config spec with a "general" section holding two on/off switches and a text
 * welcome message, each with its default, for first-login behavior.
 */
package ch.melvelio.urbanempireaddons.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue GIVE_STARTING_ITEMS;
    public static final ForgeConfigSpec.BooleanValue SHOW_WELCOME_MESSAGE;
    public static final ForgeConfigSpec.ConfigValue<String> WELCOME_MESSAGE;

    static {
        // Keys defined until the matching pop sit under this section, so the first one becomes
        // general.giveStartingItems.
        BUILDER.comment("General Settings").push("general");

        GIVE_STARTING_ITEMS = BUILDER
                .comment("Give starting items to the player on first login.")
                .translation("config.urban_empire_addons.give_starting_items")
                .define("giveStartingItems", true);

        SHOW_WELCOME_MESSAGE = BUILDER
                .comment("Show welcome message to the player on first login.")
                .translation("config.urban_empire_addons.show_welcome_message")
                .define("showWelcomeMessage", true);

        // The default string applies until the config file supplies another value.
        WELCOME_MESSAGE = BUILDER
                .comment("Welcome message to be displayed to the player on first login.")
                .translation("config.urban_empire_addons.welcome_message")
                .define("welcomeMessage", "Thanks for using Urban Empire Modpack");

        BUILDER.pop();
        // The spec is built only after every define and the pop, so all three values belong to it.
        SPEC = BUILDER.build();
    }

    /**
     * The body is empty, so loading triggers nothing here.
     */
    public static void onConfigLoad(final ModConfig event) {
    }
}
