/*
 * Keeps one static zone table for the program: a map from id to Zone plus a counter for the next
 * free id. Adding, removing and renaming each push the whole table to every client through
 * syncZones, and clients rebuild their copy in updateZonesFromSync. The table is persisted as
 * pretty-printed JSON in "urbanempire_zones.json" inside a folder obtained from the server. Saving
 * goes through the SavedZone helper classes, and loading restores both the ids and the counter.
 * isInZone answers containment queries against whatever the map holds at the time.
 */
package ch.melvelio.urbanempireaddons.manager;

import ch.melvelio.urbanempireaddons.UrbanEmpireAddons;
import ch.melvelio.urbanempireaddons.manager.models.Zone;
import ch.melvelio.urbanempireaddons.network.NetworkHandler;
import ch.melvelio.urbanempireaddons.network.ZoneSyncPacket;
import ch.melvelio.urbanempireaddons.util.ModConstants;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;

public class ZoneManager {

    /**
     * Keyed by zone id, and each entry's key equals its zone's getId(). The HashMap has no locking
     * of its own.
     */
    private static final Map<Integer, Zone> zones = new HashMap<>();
    /**
     * Next id to hand out. It grows only through addZone, and loading or a client sync replaces
     * it.
     */
    private static int nextId = 0;

    /**
     * Adds a pre-created zone object, generating a new ID if it has none yet.
     *
     * @param zone The zone to add.
     * @return The zone with the assigned ID.
     */
    public static Zone addZone(Zone zone) {
		// A zone that already has an id is stored under that id and replaces any zone with the
		// same id. A new Zone is built for id-less zones because the id field is final.
		if (zone.getId() == -1) { // -1 means the zone has no ID yet
			zone = new Zone(zone.getPos1(), zone.getPos2(), zone.getName(), zone.getDimension(), nextId++);
		}
        zones.put(zone.getId(), zone);
        syncZones();
		UrbanEmpireAddons.LOGGER.info("Added zone " + zone.getId() + " with name " + zone.getName());
		return zone;
    }

    /**
     * Adds a zone using position parameters, generating a new ID.
     *
     * @param pos1 First corner of the zone.
     * @param pos2 Second corner of the zone.
     * @param name The zone's name.
     * @param dimension The zone's dimension.
     * @return The newly created zone.
     */
    public static Zone addZone(BlockPos pos1, BlockPos pos2, String name, ResourceKey<Level> dimension) {
        // Uses the current counter and then increments it, so with nextId 4 this zone gets 4 and
        // the next one gets 5.
        Zone zone = new Zone(pos1, pos2, name, dimension, nextId++);
        zones.put(zone.getId(), zone);
        syncZones();
		UrbanEmpireAddons.LOGGER.info("Added zone " + zone.getId() + " with name " + name);
		return zone;
    }

    public static Zone getZone(int id) {
		UrbanEmpireAddons.LOGGER.info("Returning zone " + id);
		return zones.get(id);
	}

    public static Collection<Zone> getAllZones() {
        // Read-only view over the live map, so it shows later changes and cannot be used to modify
        // the map.
        return Collections.unmodifiableCollection(zones.values());
    }

    public static boolean removeZone(int id) {
		UrbanEmpireAddons.LOGGER.info("Removing zone " + id);
		// An unknown id returns false and sends no sync.
		boolean removed = zones.remove(id) != null;
        if (removed) syncZones();
        return removed;
    }

    public static void removeAllZones() {
		UrbanEmpireAddons.LOGGER.info("Removing all zones");
        // Sends no sync to clients, unlike removeZone.
        zones.clear();
    }

    /**
     * Returns whether the id existed, but the rename log line is written in both cases.
     */
    public static boolean renameZone(int id, String newName) {
        Zone zone = zones.get(id);
        if (zone != null) {
            zone.setName(newName);
            syncZones();
        }
		UrbanEmpireAddons.LOGGER.info("Renamed zone " + id + " to " + newName);
		return zone != null;
	}

    private static void loadZones(File file) {
        // A missing file leaves both the current zones and nextId untouched.
        if (!file.exists()) return;

        try (Reader reader = new FileReader(file)) {
            Gson gson = new Gson();
            SavedZoneData data = gson.fromJson(reader, SavedZoneData.class);
            // An empty file parses to null and, like a missing file, loads nothing.
            if (data == null) return;

            // Clearing happens only after the file parsed, so a missing, empty or unreadable file
            // leaves the current zones in place.
            zones.clear();

            // Ids come from the file, so zones keep the ids they had when saved.
            for (SavedZone sz : data.zones) {
                Zone zone = new Zone(
                    new BlockPos(sz.pos1.x, sz.pos1.y, sz.pos1.z),
                    new BlockPos(sz.pos2.x, sz.pos2.y, sz.pos2.z),
                    sz.name,
                    sz.dimension,
                    sz.id
                );
                zones.put(zone.getId(), zone);
            }

            // The counter is restored from its saved value, not derived from the loaded ids.
            nextId = data.nextId;
			UrbanEmpireAddons.LOGGER.info("Loaded " + zones.size() + " zones from " + file);
        } catch (IOException | JsonParseException e) {
            // Errors are reported but not rethrown, so callers continue with whatever the map
            // holds.
            e.printStackTrace();
			UrbanEmpireAddons.LOGGER.error("Failed to load zones from " + file);
		}
    }

    /**
     * Copies each zone into plain SavedZone objects so that Gson writes ids, names, dimension
     * strings and x/y/z triples instead of BlockPos objects. Write errors are only printed.
     */
    private static void saveZones(File file) {
        SavedZoneData data = new SavedZoneData();
        data.nextId = nextId;
        data.zones = new ArrayList<>();

        for (Zone zone : zones.values()) {
            SavedZone sz = new SavedZone();
            sz.id = zone.getId();
            sz.name = zone.getName();
            sz.pos1 = new Pos(zone.getPos1().m_123341_(), zone.getPos1().m_123342_(), zone.getPos1().m_123343_());
            sz.pos2 = new Pos(zone.getPos2().m_123341_(), zone.getPos2().m_123342_(), zone.getPos2().m_123343_());
            sz.dimension = zone.getDimension();
            data.zones.add(sz);
        }

        // FileWriter replaces any existing file content.
        try (Writer writer = new FileWriter(file)) {
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            gson.toJson(data, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Helper classes
    private static class SavedZoneData {
        /**
         * Field names here and in SavedZone and Pos become the JSON keys. Renaming one makes older
         * files load with default values for that field.
         */
        int nextId;
        List<SavedZone> zones;
    }

    private static class SavedZone {
        int id;
        String name;
        /**
         * Kept as the same string that Zone.getDimension returns, so it is saved and restored
         * without conversion.
         */
        String dimension;
        Pos pos1;
        Pos pos2;
    }

    private static class Pos {
        int x, y, z;

        public Pos(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }

	/* Save management */
	public static void saveZonesToServerFiles(MinecraftServer server) {		
		saveZonesToServerFiles(server, false);
	}
	
	/**
	 * With removeZones true, the map is emptied after the file is written, and no client sync is
	 * sent.
	 */
	public static void saveZonesToServerFiles(MinecraftServer server, boolean removeZones) {
		File worldFolder = server.m_129843_(ModConstants.DATA).toFile();
		File zonesFile = new File(worldFolder, "urbanempire_zones.json");
		UrbanEmpireAddons.LOGGER.info("Saving zones to " + zonesFile);
		ZoneManager.saveZones(zonesFile);
		if (removeZones) ZoneManager.removeAllZones();
    }

	public static void loadZonesFromServerFiles(MinecraftServer server) {
		// Reads the same path that saveZonesToServerFiles writes, so the two stay paired.
		File worldFolder = server.m_129843_(ModConstants.DATA).toFile();
		File zonesFile = new File(worldFolder, "urbanempire_zones.json");
		UrbanEmpireAddons.LOGGER.info("Loading zones from " + zonesFile);
		ZoneManager.loadZones(zonesFile);
	}
	
	/**
     * Updates client zones from sync packet.
     */
    public static void updateZonesFromSync(List<ZoneSyncPacket.ZoneData> zoneDataList) {
        // Replaces the local table outright. nextId restarts at 0 and ends one past the highest
        // received id: ids 0 and 3 give 4, and an empty list leaves 0.
        zones.clear();
        nextId = 0;
        
        for (ZoneSyncPacket.ZoneData data : zoneDataList) {
            Zone zone = new Zone(data.pos1, data.pos2, data.name, data.dimension, data.id);
            zones.put(zone.getId(), zone);
            if (data.id >= nextId) {
                nextId = data.id + 1;
            }
        }
    }
    
    /**
     * Synchronizes all zones to clients.
     */
    public static void syncZones() {
        // Builds the whole table on every call, so each change sends all zones, not only the one
        // that changed.
        List<ZoneSyncPacket.ZoneData> zoneDataList = new ArrayList<>();
        for (Zone zone : zones.values()) {
			zoneDataList.add(new ZoneSyncPacket.ZoneData(
                zone.getId(),
                zone.getName(),
                zone.getPos1(),
                zone.getPos2(),
                zone.getDimension()
            ));
        }
        // Depends on NetworkHandler.CHANNEL having been created by registerPackets beforehand.
        NetworkHandler.CHANNEL.send(
            PacketDistributor.ALL.noArg(),
            new ZoneSyncPacket(zoneDataList)
        );
    }

	/**
	 * Checks if a block is inside a zone.
	 *
	 * @param pos The position to check.
	 * @param level The current level/world.
	 * @return true if inside a zone.
	 */
	public static boolean isInZone(BlockPos pos, Level level) {
		// Corners may come in any order, because min and max give a box that includes both ends.
		// Corners (10, 64, 5) and (0, 70, -5) give x 0..10, y 64..70 and z -5..5, so (10, 64, 0)
		// matches when the level's dimension name equals the zone's string. The level is used only
		// for that dimension check, and the loop stops at the first match.
		for (Zone zone : zones.values()) {
			if (pos.m_123341_() >= Math.min(zone.getPos1().m_123341_(), zone.getPos2().m_123341_()) &&
				pos.m_123341_() <= Math.max(zone.getPos1().m_123341_(), zone.getPos2().m_123341_()) &&
				pos.m_123342_() >= Math.min(zone.getPos1().m_123342_(), zone.getPos2().m_123342_()) &&
				pos.m_123342_() <= Math.max(zone.getPos1().m_123342_(), zone.getPos2().m_123342_()) &&
				pos.m_123343_() >= Math.min(zone.getPos1().m_123343_(), zone.getPos2().m_123343_()) &&
				pos.m_123343_() <= Math.max(zone.getPos1().m_123343_(), zone.getPos2().m_123343_()) &&
				Zone.getDimensionName(level.m_46472_()).equals(zone.getDimension())) {
				return true;
			}
		}
		return false;
	}
}
