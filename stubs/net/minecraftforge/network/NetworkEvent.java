// Stand-in for Forge 47: own minimal code, not Forge's.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    public static class Context {
        /**
         * Does nothing here; Forge records the flag.
         */
        public void setPacketHandled(boolean handled) { }

        // Packets are read on the main thread here, so the work runs at once.
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }
    }
}
