// Stand-in for Forge 47: own minimal code, not Forge's.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;

public class FMLJavaModLoadingContext extends ModLoadingContext {
    private final IEventBus modEventBus;

    private FMLJavaModLoadingContext(IEventBus modEventBus) { this.modEventBus = modEventBus; }

    public static FMLJavaModLoadingContext get() { return current; }
    public IEventBus getModEventBus() { return modEventBus; }

    /**
     * Forge has no begin; here it replaces the shared context.
     */
    public static FMLJavaModLoadingContext begin(IEventBus modEventBus) {
        current = new FMLJavaModLoadingContext(modEventBus);
        return current;
    }
}
