/*
 * Creates the mod's network channel and registers ZoneSyncPacket on it as a server-to-client
 * message. registerPackets must run during common setup before anything is sent, because CHANNEL
 * is null until then.
 */
package ch.melvelio.urbanempireaddons.network;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    /**
     * Each side accepts the other only when the version strings are equal, so a peer reporting a
     * different value is rejected.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static SimpleChannel CHANNEL;
    
    public static void registerPackets(FMLCommonSetupEvent event) {
        CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("urban_empire_addons", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
        );
        
        // Message ids follow registration order and must be the same on client and server.
        int packetId = 0;
        
        // Register server -> client packets
        CHANNEL.registerMessage(
            packetId++,
            ZoneSyncPacket.class,
            ZoneSyncPacket::encode,
            ZoneSyncPacket::decode,
            ZoneSyncPacket::handle,
            Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );
    }
}
