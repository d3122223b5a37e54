/*
 * Carries a full list of zones from server to client. encode writes a count and then each zone's
 * fields, and decode reads them back in exactly that order into ZoneData. handle then passes the
 * list to ZoneManager.updateZonesFromSync on the receiving side's work queue.
 */
package ch.melvelio.urbanempireaddons.network;

import ch.melvelio.urbanempireaddons.manager.ZoneManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ZoneSyncPacket {
    private final List<ZoneData> zones;

    public ZoneSyncPacket(List<ZoneData> zones) {
        this.zones = zones;
    }

    // Encode the zones into the buffer
    public static void encode(ZoneSyncPacket packet, FriendlyByteBuf buf) {
        // The field order defines the wire format: count, then per zone the id, name, pos1 x/y/z,
        // pos2 x/y/z and dimension. decode must mirror any change.
        buf.writeInt(packet.zones.size());
        for (ZoneData data : packet.zones) {
            buf.writeInt(data.id);
            // Ensure name is not null
            buf.m_130070_(data.name != null ? data.name : "");
            buf.writeInt(data.pos1.m_123341_());
            buf.writeInt(data.pos1.m_123342_());
            buf.writeInt(data.pos1.m_123343_());
            buf.writeInt(data.pos2.m_123341_());
            buf.writeInt(data.pos2.m_123342_());
            buf.writeInt(data.pos2.m_123343_());
            buf.m_130070_(data.dimension);
        }
    }

    // Decode the zones from the buffer
    public static ZoneSyncPacket decode(FriendlyByteBuf buf) {
        // A count of 0 yields an empty list, which clears the client's zones once handled.
        int size = buf.readInt();
        List<ZoneData> zoneDataList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            int id = buf.readInt();
            // A name that was null when sent arrives as an empty string.
            String name = buf.m_130136_(32767); // Max string length
            int x1 = buf.readInt(), y1 = buf.readInt(), z1 = buf.readInt();
            int x2 = buf.readInt(), y2 = buf.readInt(), z2 = buf.readInt();
            String dimension = buf.m_130136_(32767); // Max string length
            ZoneData data = new ZoneData(id, name, 
                new BlockPos(x1, y1, z1),
                new BlockPos(x2, y2, z2),
                dimension);
            zoneDataList.add(data);
        }
        return new ZoneSyncPacket(zoneDataList);
    }

    // Handle the incoming packet
    public static void handle(ZoneSyncPacket packet, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context context = ctxSupplier.get();
        // enqueueWork makes the zone map change on the game's main thread rather than on the
        // network thread that received the packet.
        context.enqueueWork(() -> {
            ZoneManager.updateZonesFromSync(packet.zones);
        });
        // The packet is marked handled immediately, and the queued update runs later.
        context.setPacketHandled(true);
    }

    // Data class for zone information
    public static class ZoneData {
        /**
         * Public final fields that ZoneManager reads directly when rebuilding and sending zones.
         */
        public final int id;
        public final String name;
        public final BlockPos pos1;
        public final BlockPos pos2;
        public final String dimension;

        public ZoneData(int id, String name, BlockPos pos1, BlockPos pos2, String dimension) {
            this.id = id;
            this.name = name;
            this.pos1 = pos1;
            this.pos2 = pos2;
            this.dimension = dimension;
        }
    }
}
