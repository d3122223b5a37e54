/*
 * Checks the zone tool, the zone save, list, rename and delete commands, persistence in
 * world/data/urbanempire_zones.json, syncing to a joining client and monster spawning inside
 * zones. mark() sets corners the way a player does; each save clears them, so each further save
 * needs a fresh mark. ZoneManager keeps zones in static state, so tests read ids and names
 * straight from it, and the sync test empties it before the client receives. Command replies are
 * compared as whole strings.
 */
package ch.melvelio.urbanempireaddons;

import static org.junit.jupiter.api.Assertions.*;

import ch.melvelio.urbanempireaddons.manager.ZoneManager;
import ch.melvelio.urbanempireaddons.manager.models.Zone;
import ch.melvelio.urbanempireaddons.registry.ModItems;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.Test;

import standin.Client;
import standin.Server;

class ZonesTest extends ModTest {

    /** Marks the corners with the zone tool as a player does: left-click, then right-click. */
    void mark(ServerPlayer player, BlockPos pos1, BlockPos pos2) {
        player.setMainHandItem(new ItemStack(ModItems.ZONE_TOOL_ITEM.get()));
        server.breakBlock(player, pos1);
        server.useBlock(player, pos2);
    }

    @Test
    void toolStoresCornersWithoutBreaking() {
        start(Dist.DEDICATED_SERVER);
        // x sits at both ends of the world's coordinate range and y at the overworld's bottom and
        // top, so the stored corners are checked at their extremes.
        BlockPos pos1 = new BlockPos(-30000000, -64, -12);
        // Stone is placed so the check below can show the left-click left it standing.
        alice.m_9236_().setBlock(pos1, Blocks.STONE.m_49966_());
        mark(alice, pos1, new BlockPos(29999999, 319, 7));

        ItemStack tool = alice.m_21205_();
        assertEquals(pos1, BlockPos.m_122022_(tool.m_41783_().m_128454_("pos1")));
        assertEquals(new BlockPos(29999999, 319, 7), BlockPos.m_122022_(tool.m_41783_().m_128454_("pos2")));
        assertSame(Blocks.STONE, alice.m_9236_().m_8055_(pos1).m_60734_());
        assertEquals("Position 1 set to: (-30000000, -64, -12)\nPosition 2 set to: (29999999, 319, 7)", said(alice));

        List<Component> tooltip = new ArrayList<>();
        tool.m_41720_().m_7373_(tool, alice.m_9236_(), tooltip, TooltipFlag.NORMAL);
        assertEquals("Left-click a block for corner 1, right-click for corner 2", tooltip.get(0).getString());
    }

    @Test
    void zonesAreSavedListedRenamedAndDeleted() throws Exception {
        start(Dist.DEDICATED_SERVER);
        mark(alice, new BlockPos(0, 60, 0), new BlockPos(10, 70, 10));
        // Automatic ids continue from the last world this process ran.
        String saved = run(alice, "urbanempire zone save");
        int auto = ZoneManager.getAllZones().iterator().next().getId();
        assertEquals("Zone " + auto + " (zone_auto) saved.", saved);
        // The save removed the stored corners, hence the new mark before the second save.
        assertFalse(alice.m_21205_().m_41783_().m_128441_("pos1"));
        mark(alice, new BlockPos(20, 60, 20), new BlockPos(30, 70, 30));
        // The name comes first, then the id; the explicit 500 is kept as given.
        assertEquals("Zone 500 (market) saved.", run(alice, "urbanempire zone save market 500"));
        assertEquals("Zones\nid: name (dimension)\n- " + auto + ": zone_auto (minecraft:overworld)\n- 500: market (minecraft:overworld)", run(alice, "urbanempire zone list"));

        // Everything after the id becomes the name, spaces included.
        assertEquals("Zone 500 renamed to old market.", run(alice, "urbanempire zone rename 500 old market"));
        // The rename is in the file at once, not only in memory.
        assertTrue(Files.readString(dir.resolve("world/data/urbanempire_zones.json")).contains("old market"));
        assertEquals("Zone " + auto + " deleted.", run(alice, "urbanempire zone delete " + auto));
        assertFalse(Files.readString(dir.resolve("world/data/urbanempire_zones.json")).contains("zone_auto"));
        assertEquals(List.of(500), ZoneManager.getAllZones().stream().map(Zone::getId).toList());
    }

    @Test
    void zoneCommandErrors() {
        start(Dist.DEDICATED_SERVER);
        alice.setMainHandItem(new ItemStack(ModItems.ZONE_TOOL_ITEM.get()));
        assertEquals("Mark two corners with the zone tool first.", run(alice, "urbanempire zone save"));
        mark(alice, new BlockPos(0, 60, 0), new BlockPos(10, 70, 10));
        // x1 is rejected as an id even with corners set.
        assertEquals("x1 is not a valid id.", run(alice, "urbanempire zone save market x1"));
        run(alice, "urbanempire zone save market 3");
        // The save before cleared the corners, so they are marked again and only the taken id is
        // wrong.
        mark(alice, new BlockPos(0, 60, 0), new BlockPos(10, 70, 10));
        assertEquals("A zone with the id 3 already exists.", run(alice, "urbanempire zone save other 3"));
        assertEquals("There is no zone with the id 9.", run(alice, "urbanempire zone rename 9 nowhere"));
        assertEquals("There is no zone with the id 9.", run(alice, "urbanempire zone delete 9"));
        assertEquals("abc is not a valid id.", run(alice, "urbanempire zone delete abc"));
        // The rejected save left zone 3 unchanged.
        assertEquals("market", ZoneManager.getZone(3).getName());
    }

    @Test
    void zonesSurviveARestart() throws Exception {
        start(Dist.DEDICATED_SERVER);
        mark(alice, new BlockPos(0, 60, 0), new BlockPos(10, 70, 10));
        run(alice, "urbanempire zone save");
        int first = ZoneManager.getAllZones().iterator().next().getId();
        // Stopping empties the in-memory zones, so what follows can only come from the file.
        server.stop();
        assertTrue(ZoneManager.getAllZones().isEmpty());

        start(Dist.DEDICATED_SERVER);
        assertEquals("zone_auto", ZoneManager.getZone(first).getName());
        mark(alice, new BlockPos(1, 1, 1), new BlockPos(2, 2, 2));
        // The automatic id counter survives too: the new id is one past the first.
        assertEquals("Zone " + (first + 1) + " (zone_auto) saved.", run(alice, "urbanempire zone save"));

        // An empty or half-written file loads no zones and does not stop the start.
        for (String text : List.of("", "{\"nextId\": 9, \"zones\": [{\"id\": 1, \"name\": \"pla")) {
            server.stop();
            Files.writeString(dir.resolve("world/data/urbanempire_zones.json"), text);
            start(Dist.DEDICATED_SERVER);
            assertTrue(ZoneManager.getAllZones().isEmpty());
        }
    }

    @Test
    void syncPacketCarriesTheZoneList() {
        start(Dist.DEDICATED_SERVER);
        // The corners are not in min/max order (z 4 then -10); the client must get them back
        // exactly as given.
        mark(alice, new BlockPos(-3, 60, 4), new BlockPos(10, 70, -10));
        run(alice, "urbanempire zone save plaza 4");
        ServerPlayer bob = server.login("Bob", 0);
        // Exactly one packet goes to the new player on login.
        assertEquals(1, bob.connection.sent.size());

        // What the client rebuilds from the bytes replaces the list, as on a real client.
        ZoneManager.removeAllZones();
        Client.join(server, bob).receive();
        Zone zone = ZoneManager.getZone(4);
        assertEquals("plaza", zone.getName());
        assertEquals(new BlockPos(-3, 60, 4), zone.getPos1());
        assertEquals(new BlockPos(10, 70, -10), zone.getPos2());
        assertEquals("minecraft:overworld", zone.getDimension());
        assertEquals(1, ZoneManager.getAllZones().size());
    }

    @Test
    void monstersDoNotSpawnInsideZones() {
        start(Dist.DEDICATED_SERVER);
        mark(alice, new BlockPos(0, 60, 0), new BlockPos(10, 70, 10));
        run(alice, "urbanempire zone save");
        Level overworld = server.overworld();
        // z 10.9 lies in the far corner block at z 10, which counts as inside, so the zombie is
        // refused.
        assertNull(Server.spawn(overworld, "zombie", 5.5, 64, 10.9));
        // A cow at the centre still spawns, so not every mob is kept out.
        assertNotNull(Server.spawn(overworld, "cow", 5.5, 64, 5.5));
        // x 11.5 is past the corner block at 10, so the zombie spawns.
        assertNotNull(Server.spawn(overworld, "zombie", 11.5, 64, 5.5));
        // At the same coordinates in another level the overworld zone does not apply.
        assertNotNull(Server.spawn(server.getLevel(Level.f_46429_), "zombie", 5.5, 64, 5.5));
    }
}
