/*
 * Tests of the urbanempire command tree on a dedicated server and in single player. They check the
 * text each subcommand answers and which subcommands exist for each permission level and
 * distribution. They also cover how setServerConfig validates, stores and persists values, plus
 * tab completion, the fly toggle and role assignment. "Unknown or incomplete command" is the
 * answer whenever a subcommand is hidden from the caller or not registered.
 */
package ch.melvelio.urbanempireaddons;

import static org.junit.jupiter.api.Assertions.*;

import ch.melvelio.urbanempireaddons.config.ServerConfig;

import java.util.List;

import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.level.GameType;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.Test;

class CommandsTest extends ModTest {

    @Test
    void infoShowsTheSevenLines() {
        start(Dist.DEDICATED_SERVER);
        // A level-0 player may still run info.
        String info = run(server.login("Bob", 0), "urbanempire info");
        assertTrue(info.startsWith("Urban Empire Addons\n  Build a city together with your friends.\n  Found a colony"), info);
        assertTrue(info.contains("  Type /urbanempire help to see the commands you can use.\n  Have fun!"));
    }

    @Test
    void helpListsWhatTheCallersLevelAllows() {
        start(Dist.DEDICATED_SERVER);
        String owner = run(alice, "urbanempire help");
        assertTrue(owner.contains("zone - /urbanempire zone <save|list|rename|delete>\n  Saves, lists, renames"), owner);
        assertTrue(owner.contains("setOpLevel - /urbanempire setOpLevel <player> <role>"));
        // A level-0 player's help lists only info, and the answer begins with an empty line.
        assertEquals("\nUrban Empire commands\ninfo - /urbanempire info\n  Shows information about Urban Empire", run(server.login("Bob", 0), "urbanempire help"));
    }

    @Test
    void setOpLevelExistsOnlyOnADedicatedServer() {
        start(Dist.CLIENT);
        assertFalse(run(alice, "urbanempire help").contains("setOpLevel"));
        // On the client distribution setOpLevel is never registered, so the dispatcher answers as
        // it does for any unknown command.
        assertEquals("Unknown or incomplete command", run(alice, "urbanempire setOpLevel Alice Owner"));
    }

    @Test
    void trainMapLinksTheSettingOnADedicatedServer() {
        start(Dist.DEDICATED_SERVER);
        // runCommand is called directly here, not through run, so that the first received message
        // can be inspected as a component with its click event.
        server.runCommand(alice, "urbanempire trainMapUrl");
        Component link = alice.received.get(0).m_7360_().get(0);
        assertEquals("Train map: http://localhost:8888/", alice.received.get(0).getString());
        assertEquals(ClickEvent.Action.OPEN_URL, link.m_7383_().getClickEvent().getAction());
        assertEquals("http://localhost:8888/", link.m_7383_().getClickEvent().getValue());
        // A level-0 player cannot see trainMapUrl on a dedicated server.
        assertEquals("Unknown or incomplete command", run(server.login("Bob", 0), "urbanempire trainMapUrl"));
    }

    @Test
    void trainMapLinksLocalhostInSinglePlayer() {
        start(Dist.CLIENT);
        // In single player the linked address has no trailing slash, unlike the configured one on
        // the dedicated server.
        assertEquals("Train map: http://localhost:8888", run(alice, "urbanempire trainMapUrl"));
    }

    @Test
    void discordNeedsAnAddress() {
        start(Dist.DEDICATED_SERVER);
        // With no address set, the command returns 0 and explains why.
        assertEquals(0, server.runCommand(alice, "urbanempire discordUrl"));
        assertEquals("No Discord address is set on this server.", said(alice));
        run(alice, "urbanempire setServerConfig discordUrl https://discord.gg/example");
        assertEquals("Discord: https://discord.gg/example", run(alice, "urbanempire discordUrl"));
    }

    @Test
    void setServerConfigValidatesAndStores() {
        start(Dist.DEDICATED_SERVER);
        // Each kind of setting has its own check: booleans, role names, URLs and text of at most
        // 256 characters. A rejected value leaves the setting unchanged, as the final assertion
        // shows.
        assertEquals("The value must be true or false.", run(alice, "urbanempire setServerConfig enableRoles yes"));
        assertEquals("The value must be one of GUEST, PLAYER, MODERATOR, ADMIN, OWNER.", run(alice, "urbanempire setServerConfig defaultRole king"));
        assertEquals("The value must be a valid URL.", run(alice, "urbanempire setServerConfig trainMapUrl discord.gg/x"));
        assertEquals("The text must be at most 256 characters long.", run(alice, "urbanempire setServerConfig loginMessageTitle " + "x".repeat(257)));
        assertEquals("Unknown setting.", run(alice, "urbanempire setServerConfig colour red"));
        assertFalse(ServerConfig.ENABLE_ROLES.get());

        // The key is matched regardless of case; role values are too, since moderator below is
        // stored as MODERATOR.
        assertEquals("Successfully set ENABLEROLES to TRUE", run(alice, "urbanempire setServerConfig ENABLEROLES TRUE"));
        run(alice, "urbanempire setServerConfig defaultRole moderator");
        // A text value takes the rest of the line, spaces included.
        run(alice, "urbanempire setServerConfig loginMessageContent See you at the station");
        assertTrue(ServerConfig.ENABLE_ROLES.get());
        assertEquals(ServerConfig.DefaultRoles.MODERATOR, ServerConfig.DEFAULT_ROLE.get());
        assertEquals("See you at the station", ServerConfig.LOGIN_MESSAGE_CONTENT.get());
        // Permission level 2 is not enough to see setServerConfig.
        assertEquals("Unknown or incomplete command", run(server.login("Bob", 2), "urbanempire setServerConfig enableRoles false"));

        // After a restart the SERVER config is read again from the world, so the stored role must
        // survive it.
        server.stop();
        start(Dist.DEDICATED_SERVER);
        assertEquals(ServerConfig.DefaultRoles.MODERATOR, ServerConfig.DEFAULT_ROLE.get());
    }

    @Test
    void completionSuggestsKeysValuesPlayersAndRoles() {
        start(Dist.DEDICATED_SERVER);
        server.login("Bob", 0);
        // Keys are suggested by prefix, in alphabetical order.
        assertEquals(List.of("defaultRole", "discordUrl", "displayLoginMessage"), server.complete(alice, "urbanempire setServerConfig d"));
        assertEquals(List.of("ADMIN", "GUEST", "MODERATOR", "OWNER", "PLAYER"), server.complete(alice, "urbanempire setServerConfig defaultRole "));
        // Boolean suggestions still appear after an upper-cased key.
        assertEquals(List.of("false", "true"), server.complete(alice, "urbanempire setServerConfig ENABLEROLES "));
        assertEquals(List.of("Alice", "Bob"), server.complete(alice, "urbanempire setOpLevel "));
        // Role names are suggested capitalised, even when the prefix typed is lower case.
        assertEquals(List.of("Moderator"), server.complete(alice, "urbanempire setOpLevel Bob m"));
    }

    @Test
    void flyTogglesInSurvivalWhileTheSettingIsOn() {
        start(Dist.DEDICATED_SERVER);
        // fly stays hidden until enableFlyCommand is turned on.
        assertEquals("Unknown or incomplete command", run(alice, "urbanempire fly"));
        run(alice, "urbanempire setServerConfig enableFlyCommand true");

        Abilities abilities = alice.m_150110_();
        assertEquals("Flying enabled.", run(alice, "urbanempire fly"));
        // Turning flight on sets both ability flags and lowers the flying speed to 0.015; turning
        // it off clears them and restores 0.05.
        assertTrue(abilities.f_35936_ && abilities.f_35935_);
        assertEquals(0.015F, abilities.getFlyingSpeed());
        assertEquals("Flying disabled.", run(alice, "urbanempire fly"));
        assertFalse(abilities.f_35936_ || abilities.f_35935_);
        assertEquals(0.05F, abilities.getFlyingSpeed());

        alice.f_8941_.changeGameModeForPlayer(GameType.CREATIVE);
        assertEquals("You can only use this command in survival mode.", run(alice, "urbanempire fly"));
        // In creative mode the command refuses and does not touch the flags.
        assertFalse(abilities.f_35936_);
    }

    @Test
    void setOpLevelGivesAndTakesRoles() {
        start(Dist.DEDICATED_SERVER);
        ServerPlayer bob = server.login("Bob", 0);
        // Roles must be enabled first, otherwise setOpLevel only warns.
        assertEquals("⚠ Roles are disabled on this server.", run(alice, "urbanempire setOpLevel Bob Moderator"));
        run(alice, "urbanempire setServerConfig enableRoles true");
        assertEquals("⚠ Unknown role.", run(alice, "urbanempire setOpLevel Bob King"));
        assertEquals("⚠ Player Zed was not found.", run(alice, "urbanempire setOpLevel Zed Admin"));

        assertEquals("✔ Bob is now Moderator.", run(alice, "urbanempire setOpLevel Bob Moderator"));
        // Moderator maps to permission level 2: a check at 2 passes and one at 3 fails.
        assertTrue(bob.m_20310_(2) && !bob.m_20310_(3));
        // Level 2 is enough to use zone list.
        assertTrue(run(bob, "urbanempire zone list").startsWith("Zones"));

        assertEquals("❌ Bob is now a guest.", run(alice, "urbanempire setOpLevel Bob Guest"));
        // Guest maps to level 0, so even a level-1 check fails and zone list disappears.
        assertFalse(bob.m_20310_(1));
        assertEquals("Unknown or incomplete command", run(bob, "urbanempire zone list"));
    }
}
