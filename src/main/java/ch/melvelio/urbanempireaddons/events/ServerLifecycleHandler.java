/*
 * Ties zone storage to the server lifecycle: zones are loaded from the server's files before it
 * starts and written back after it stops.
 */
package ch.melvelio.urbanempireaddons.events;

import ch.melvelio.urbanempireaddons.manager.ZoneManager;

import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * With no bus given, the handlers register on the Forge event bus, where both of these server
 * events are posted.
 */
@Mod.EventBusSubscriber(
        modid = "urban_empire_addons"
)
public class ServerLifecycleHandler {

    /**
     * Runs before worlds load and players join, so mob spawn checks and login zone syncing already
     * see the stored zones.
     */
    @SubscribeEvent
    public static void onServerAboutToStart(final ServerAboutToStartEvent event) {
        // Load zones from file when server starts
        ZoneManager.loadZonesFromServerFiles(event.getServer());
    }

    @SubscribeEvent
    public static void onServerStopped(final ServerStoppedEvent event) {
        // Save zones to file when server stops
        ZoneManager.saveZonesToServerFiles(event.getServer(), true);
    }

}
