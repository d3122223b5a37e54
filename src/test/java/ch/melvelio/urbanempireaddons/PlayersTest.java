/*
 * Tests of the login and gameplay hooks: the first-login greeting and starting kit, login
 * messages, how roles gate the kit, chat prefixes and guest restrictions. Each is run on a
 * dedicated server and compared with single player, where roles change nothing. Players log in
 * with a chosen permission level, and their received messages and inventories are compared as
 * plain strings.
 */
package ch.melvelio.urbanempireaddons;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.Test;

import standin.Server;

class PlayersTest extends ModTest {
    /**
     * The starting kit in inventory order, written as ItemStack.toString writes each stack;
     * cobblestone appears as two separate stacks of 64.
     */
    static final String ITEMS = "1 structurize:sceptergold, 1 minecolonies:blockhuttownhall, 1 minecraft:iron_sword, 1 minecraft:iron_pickaxe, "
            + "1 minecraft:iron_axe, 1 minecraft:iron_shovel, 20 minecraft:baked_potato, 64 minecraft:cobblestone, 64 minecraft:cobblestone, 64 minecraft:oak_log";
    static final String LOGIN_MESSAGE = "Welcome to the server!\nIt's a very nice server!";

    static String inventory(ServerPlayer player) {
        // Empty slots are left out, so only the stacks that were given are compared.
        return player.m_150109_().items.stream().filter(s -> !s.m_41619_()).map(ItemStack::toString).collect(Collectors.joining(", "));
    }

    @Test
    void firstLoginOnADedicatedServer() {
        start(Dist.DEDICATED_SERVER);
        ServerPlayer bob = server.login("Bob", 0);
        // Message 1 is the login message; its first part, the title, is bold and gold.
        Style title = bob.received.get(1).m_7360_().get(0).m_7383_();
        assertTrue(title.isBold());
        assertEquals(ChatFormatting.GOLD, title.getColor());
        assertEquals("Thanks for using Urban Empire Modpack\n" + LOGIN_MESSAGE, said(bob));
        assertEquals(ITEMS, inventory(bob));
        // Exactly one packet reaches the new player's connection during login.
        assertEquals(1, bob.connection.sent.size());

        server.logout(bob);
        server.login("Bob", 0);
        // On later logins only the login message appears, and the kit is not handed out again.
        assertEquals(LOGIN_MESSAGE, said(bob));
        assertEquals(ITEMS, inventory(bob));
    }

    @Test
    void firstLoginInSinglePlayer() {
        start(Dist.CLIENT);
        ServerPlayer bob = server.login("Bob", 0);
        // Single player shows the welcome line but no login message.
        assertEquals("Thanks for using Urban Empire Modpack", said(bob));
        assertEquals(ITEMS, inventory(bob));
    }

    @Test
    void loginSettingsAndRoles() {
        start(Dist.DEDICATED_SERVER);
        run(alice, "urbanempire setServerConfig giveStartingItems false");
        run(alice, "urbanempire setServerConfig displayLoginMessage false");
        ServerPlayer carl = server.login("Carl", 0);
        // With both settings off, a new player gets only the welcome line.
        assertEquals("Thanks for using Urban Empire Modpack", said(carl));
        run(alice, "urbanempire setServerConfig giveStartingItems true");
        server.logout(carl);
        server.login("Carl", 0);
        // Turning items back on does not give them to a player who has already logged in, and a
        // repeat login with the login message off says nothing.
        assertEquals("", inventory(carl) + said(carl));

        // With roles on, guests wait for their items until they reach level 1.
        run(alice, "urbanempire setServerConfig enableRoles true");
        ServerPlayer bob = server.login("Bob", 0);
        assertEquals("", inventory(bob));
        run(alice, "urbanempire setOpLevel Bob Player");
        server.logout(bob);
        server.login("Bob", 0);
        // Once promoted to Player, the next login hands out the kit.
        assertEquals(ITEMS, inventory(bob));

        run(alice, "urbanempire setServerConfig defaultRole MODERATOR");
        ServerPlayer dave = server.login("Dave", 0);
        // defaultRole applies to new players: MODERATOR gives level 2, not 3.
        assertTrue(dave.m_20310_(2) && !dave.m_20310_(3));
        server.logout(alice);
        server.login("Alice", 0);
        // The operator keeps level 4 even when logging in again at level 0.
        assertTrue(alice.m_20310_(4));
    }

    @Test
    void chatShowsTheRoleWhenRolesAreOn() {
        start(Dist.DEDICATED_SERVER);
        ServerPlayer bob = server.login("Bob", 0);
        said(bob);
        server.chat(alice, "hello");
        // With roles off, chat keeps the vanilla format.
        assertEquals("<Alice> hello", said(bob));
        run(alice, "urbanempire setServerConfig enableRoles true");
        server.chat(alice, "hello");
        server.chat(bob, "hi");
        // Both players see the same prefixed lines: the level-4 operator shows as Owner and the
        // level-0 player as Guest.
        assertEquals("[Owner] <Alice> hello\n[Guest] <Bob> hi", said(bob));
        assertEquals("[Owner] <Alice> hello\n[Guest] <Bob> hi", said(alice));
    }

    @Test
    void chatHasNoRoleInSinglePlayer() {
        start(Dist.CLIENT);
        run(alice, "urbanempire setServerConfig enableRoles true");
        server.chat(alice, "hello");
        // In single player chat never gets a role prefix, even with roles on.
        assertEquals("<Alice> hello", said(alice));
    }

    /** Bob, a guest on a dedicated server with roles on, tries each restricted action. */
    @Test
    void guestsAreRestricted() {
        start(Dist.DEDICATED_SERVER);
        run(alice, "urbanempire setServerConfig enableRoles true");
        ServerPlayer bob = server.login("Bob", 0);
        said(bob);
        Level level = bob.m_9236_();
        BlockPos stone = new BlockPos(1, 64, 1), chest = new BlockPos(2, 64, 1), door = new BlockPos(3, 64, 1);
        level.setBlock(stone, Blocks.STONE.m_49966_());
        level.setBlock(chest, Blocks.CHEST.m_49966_());
        level.setBlock(door, Blocks.OAK_DOOR.m_49966_());
        Entity cow = Server.spawn(level, "cow", 4.5, 64, 1.5);

        // Each forbidden action fails, leaves the world unchanged and sends the guest one
        // explanatory line.
        assertFalse(server.breakBlock(bob, stone));
        assertFalse(server.place(bob, Blocks.STONE, new BlockPos(5, 64, 1)));
        assertEquals(InteractionResult.FAIL, server.useBlock(bob, chest));
        assertEquals(InteractionResult.FAIL, server.interact(bob, cow));
        assertEquals(List.of("Guests may not break blocks.", "Guests may not place blocks.", "Guests may not open this block.",
                "Guests may not interact with entities."), List.of(said(bob).split("\n")));
        assertSame(Blocks.STONE, level.m_8055_(stone).m_60734_());
        assertSame(Blocks.AIR, level.m_8055_(new BlockPos(5, 64, 1)).m_60734_());

        // Doors are exempt from the rule against opening blocks.
        assertEquals(InteractionResult.SUCCESS, server.useBlock(bob, door));
        assertTrue(level.m_8055_(door).m_61143_(DoorBlock.OPEN));

        // allowGuestToBreakBlocks allows breaking only; placing is still refused.
        run(alice, "urbanempire setServerConfig allowGuestToBreakBlocks true");
        assertTrue(server.breakBlock(bob, stone));
        assertFalse(server.place(bob, Blocks.STONE, new BlockPos(5, 64, 1)));
        run(alice, "urbanempire setServerConfig enableRoles false");
        // With roles off, placing works and entity interaction falls through with PASS, so the
        // only message left is the earlier refusal to place.
        assertTrue(server.place(bob, Blocks.STONE, new BlockPos(5, 64, 1)));
        assertEquals(InteractionResult.PASS, server.interact(bob, cow));
        assertEquals("Guests may not place blocks.", said(bob));
    }

    @Test
    void nothingIsRestrictedInSinglePlayer() {
        start(Dist.CLIENT);
        run(alice, "urbanempire setServerConfig enableRoles true");
        ServerPlayer bob = server.login("Bob", 0);
        assertTrue(server.place(bob, Blocks.STONE, new BlockPos(5, 64, 1)));
        // Single player ignores roles, so a guest can place and break blocks.
        assertTrue(server.breakBlock(bob, new BlockPos(5, 64, 1)));
    }
}
