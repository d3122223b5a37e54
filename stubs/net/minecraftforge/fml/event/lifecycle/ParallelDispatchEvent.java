// Stand-in for Forge 47: own minimal code, not Forge's.
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    // The host runs setup on one thread, so queued work runs at once.
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        work.run();
        return CompletableFuture.completedFuture(null);
    }
}
