/*
 * Client-side tests run a game client joined to a local server. Two tests drive the config screen
 * through its widgets and check that Save writes the common config file while Cancel and Escape
 * leave the values as they were. A third renders frames and checks the zone outlines and labels.
 * The helpers find a widget by its exact caption and click just inside its top-left corner.
 */
package ch.melvelio.urbanempireaddons;

import static org.junit.jupiter.api.Assertions.*;

import ch.melvelio.urbanempireaddons.config.ClientConfig;
import ch.melvelio.urbanempireaddons.manager.ZoneManager;
import ch.melvelio.urbanempireaddons.manager.models.Zone;
import ch.melvelio.urbanempireaddons.registry.ModItems;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.Tesselator;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.Test;

import standin.Client;

class ClientTest extends ModTest {
    Minecraft mc;
    Client client;
    /**
     * Empty screen the config screen must hand back to; the tests compare against it by identity.
     */
    Screen parent = new Screen(Component.m_237119_()) { };

    /** Opens the config screen the way the mods list's Config button does, and renders it once. */
    Screen openConfigScreen() {
        // The client distribution is needed, because only there is the config-screen extension
        // point registered.
        start(Dist.CLIENT);
        client = Client.join(server, alice);
        mc = client.mc;
        mc.m_91152_(parent);
        client.openConfigScreen(parent);
        // If the config screen did not replace the parent, the clicks below would hit the wrong
        // screen.
        assertNotSame(parent, mc.screen);
        mc.screen.m_88315_(new GuiGraphics(), 0, 0, 0);
        return mc.screen;
    }

    static AbstractWidget widget(Screen screen, String caption) {
        // Returns the first widget whose message equals the caption exactly; get() throws when
        // none matches, which fails the test.
        return screen.m_6702_().stream().filter(AbstractWidget.class::isInstance).map(AbstractWidget.class::cast).filter(w -> w.getMessage().getString().equals(caption)).findFirst().get();
    }

    static void click(Screen screen, AbstractWidget widget) {
        // Clicks one pixel inside the widget with button 0 and requires the screen to report the
        // click as handled.
        assertTrue(screen.m_6375_(widget.getX() + 1, widget.getY() + 1, 0));
    }

    @Test
    void configScreenSavesTheEdits() throws Exception {
        Screen screen = openConfigScreen();
        // The first toggle reading True is taken; the assertions after Save show it is the
        // give-starting-items setting.
        AbstractWidget giveItems = widget(screen, "True");
        click(screen, giveItems);
        assertEquals("False", giveItems.getMessage().getString());
        // The first edit box is the welcome-message field; the click focuses it, so the typed '!'
        // is appended to the default text, as the assertion after Save expects.
        EditBox welcome = (EditBox) screen.m_6702_().stream().filter(EditBox.class::isInstance).findFirst().get();
        click(screen, welcome);
        screen.m_5534_('!', 0);
        click(screen, widget(screen, "Save"));

        assertSame(parent, mc.screen);
        // After Save both the in-memory value and the common TOML file on disk carry the change,
        // and the untouched welcome toggle stays true.
        assertFalse(ClientConfig.GIVE_STARTING_ITEMS.get());
        assertTrue(ClientConfig.SHOW_WELCOME_MESSAGE.get());
        assertEquals("Thanks for using Urban Empire Modpack!", ClientConfig.WELCOME_MESSAGE.get());
        assertTrue(Files.readString(dir.resolve("config/urban_empire_addons-common.toml")).contains("giveStartingItems = false"));
    }

    @Test
    void cancelAndEscapeDropTheEdits() {
        Screen screen = openConfigScreen();
        click(screen, widget(screen, "True"));
        click(screen, widget(screen, "Cancel"));
        assertSame(parent, mc.screen);
        assertTrue(ClientConfig.GIVE_STARTING_ITEMS.get());

        client.openConfigScreen(parent);
        click(mc.screen, widget(mc.screen, "True"));
        // Key code 256 is GLFW's Escape key; it closes the screen and returns to the parent
        // without saving, just like Cancel.
        assertTrue(mc.screen.m_7933_(256, 0, 0));
        assertSame(parent, mc.screen);
        assertTrue(ClientConfig.GIVE_STARTING_ITEMS.get());
    }

    @Test
    void rendererOutlinesTheSelectionAndTheZonesOfThePlayersDimension() {
        start(Dist.CLIENT);
        mc = Client.join(server, alice).mc;
        // Two zones lie in the overworld and one in the nether; with the player in the overworld,
        // only the first two are expected to be outlined. Zone 71 has an empty name.
        ZoneManager.addZone(new Zone(new BlockPos(0, 60, 0), new BlockPos(3, 61, 3), "plaza", Level.f_46428_, 70));
        ZoneManager.addZone(new Zone(new BlockPos(10, 60, 10), new BlockPos(12, 60, 12), "", Level.f_46428_, 71));
        ZoneManager.addZone(new Zone(new BlockPos(0, 60, 0), new BlockPos(3, 61, 3), "hell", Level.f_46429_, 72));
        mc.renderFrame();
        // Zones exist, but nothing is drawn while the zone tool is not in hand.
        assertTrue(mc.m_91269_().m_110104_().lines().isEmpty());

        ItemStack tool = new ItemStack(ModItems.ZONE_TOOL_ITEM.get());
        // The two corners are stored as packed longs under pos1 and pos2 and need not be ordered:
        // here pos1 is the larger corner on every axis.
        tool.m_41784_().m_128356_("pos1", new BlockPos(5, 64, 5).m_121878_());
        tool.m_41784_().m_128356_("pos2", new BlockPos(1, 62, 2).m_121878_());
        mc.f_91074_.setMainHandItem(tool);
        // The vertices are relative to the camera, so fixing its position makes the expected
        // coordinates exact.
        mc.f_91063_.m_109153_().position = new Vec3(0.5, 60, 0);
        mc.renderFrame();

        // Twenty segments a box, drawn once a frame: the red selection first, then the zones in green.
        // Each vertex's normal is its segment's direction; the lines are flushed with the depth test off.
        List<BufferBuilder.Vertex> lines = mc.m_91269_().m_110104_().lines();
        // One selection box and two overworld zones, each with 20 segments of 2 vertices, give 3 ×
        // 20 × 2 = 120; so the nether zone adds nothing.
        assertEquals(120, lines.size());
        // The selection's smallest corner is block (1, 62, 2); minus the camera (0.5, 60, 0) this
        // gives (0.5, 2, 2). It is red with full alpha and has a normal along x.
        assertEquals(new BufferBuilder.Vertex(0.5F, 2, 2, 255, 0, 0, 255, 1, 0, 0), lines.get(0));
        // Vertex 40 is the first one after the selection's 40 vertices: the plaza zone's corner at
        // block x 0 gives 0 − 0.5 = −0.5, and the next vertex at 3.5 shows that its edge reaches x
        // 4, one past its last block 3.
        assertEquals(new BufferBuilder.Vertex(-0.5F, 0, 0, 0, 255, 0, 255, 1, 0, 0), lines.get(40));
        assertEquals(new BufferBuilder.Vertex(3.5F, 0, 0, 0, 255, 0, 255, 1, 0, 0), lines.get(41));
        assertTrue(mc.m_91269_().m_110104_().seeThrough);
        // Each zone label is drawn twice, and zone 71 has no bracketed name because its name is
        // empty.
        assertEquals(List.of("ID: 70 (plaza)", "ID: 70 (plaza)", "ID: 71", "ID: 71"), mc.f_91062_.drawn.stream().map(t -> t.text()).toList());
        // Each label's background is drawn with the position-colour shader.
        assertEquals(2, Tesselator.m_85913_().quads.size());
    }
}
