/*
 * Load tests for the whole mod. For every distribution, the test checks that each registry entry,
 * the network channel and both configs are present. It checks that the config-screen factory and
 * the woodcutter menu screen exist only on the client, and that the SERVER config becomes
 * unreadable once the server has stopped. A second test feeds an info command into a console
 * runner through redirected standard input and reads the player's answer from standard output.
 */
package ch.melvelio.urbanempireaddons;

import static org.junit.jupiter.api.Assertions.*;

import ch.melvelio.urbanempireaddons.config.ClientConfig;
import ch.melvelio.urbanempireaddons.config.ServerConfig;
import ch.melvelio.urbanempireaddons.items.ZoneToolItem;
import ch.melvelio.urbanempireaddons.network.NetworkHandler;
import ch.melvelio.urbanempireaddons.registry.ModBlockEntities;
import ch.melvelio.urbanempireaddons.registry.ModBlocks;
import ch.melvelio.urbanempireaddons.registry.ModItems;
import ch.melvelio.urbanempireaddons.registry.ModMenuTypes;
import ch.melvelio.urbanempireaddons.registry.ModRecipes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.item.BlockItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

import standin.Console;

class LoadTest extends ModTest {

    @ParameterizedTest
    @EnumSource(Dist.class)
    void loadsOnEachDistribution(Dist dist) {
        start(dist);
        // The block is registered under the mod id, and its item wraps that same block instance.
        assertEquals("urban_empire_addons:woodcutter", ForgeRegistries.BLOCKS.getKey(ModBlocks.WOODCUTTER.get()).toString());
        assertSame(ModBlocks.WOODCUTTER.get(), ((BlockItem) ModItems.WOODCUTTER_ITEM.get()).getBlock());
        assertInstanceOf(ZoneToolItem.class, ModItems.ZONE_TOOL_ITEM.get());
        assertNotNull(ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(ModBlockEntities.WOODCUTTER_BLOCK_ENTITY.get()));
        assertNotNull(ForgeRegistries.MENU_TYPES.getKey(ModMenuTypes.WOODCUTTER_MENU.get()));
        assertNotNull(ForgeRegistries.RECIPE_TYPES.getKey(ModRecipes.WOODCUTTING_RECIPE_TYPE.get()));
        assertNotNull(ForgeRegistries.RECIPE_SERIALIZERS.getKey(ModRecipes.WOODCUTTING_SERIALIZER.get()));
        assertNotNull(NetworkHandler.CHANNEL);
        // Defaults hold right after loading: roles are off and the welcome message is on.
        assertFalse(ServerConfig.ENABLE_ROLES.get());
        assertTrue(ClientConfig.SHOW_WELCOME_MESSAGE.get());

        boolean client = dist == Dist.CLIENT;
        // Both client-only registrations must be present exactly when the distribution is the
        // client.
        assertEquals(client, ModLoadingContext.get().getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class).isPresent());
        assertEquals(client, MenuScreens.isRegistered(ModMenuTypes.WOODCUTTER_MENU.get()));

        // The SERVER config goes with the server, so reading it afterwards fails as in Forge.
        server.stop();
        // Clearing the field stops the @AfterEach hook from stopping the server a second time.
        server = null;
        assertThrows(IllegalStateException.class, ServerConfig.ENABLE_ROLES::get);
    }

    @Test
    void infoTypedAtTheConsoleReachesThePlayer() throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // One command line is queued on standard input; the console runner executes it as the
        // named player.
        System.setIn(new ByteArrayInputStream("/urbanempire info\n".getBytes()));
        System.setOut(new PrintStream(printed, true));
        try {
            Console.main(new String[] {dir.resolve("world").toString(), "Alice"});
        } finally {
            // The real streams are restored in finally, so a failure does not leave other tests
            // reading the fake input or writing into the buffer.
            System.setIn(in);
            System.setOut(out);
        }
        // Output lines are prefixed with the player's name in brackets, and the whole info text
        // reaches standard output.
        assertTrue(printed.toString().contains("[Alice] Urban Empire Addons\n  Build a city together with your friends.\n"), printed.toString());
        assertTrue(printed.toString().contains("  Have fun!"));
    }
}
