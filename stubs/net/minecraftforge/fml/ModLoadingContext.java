// Stand-in for Forge 47: own minimal code, not Forge's.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;
import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

// What the mod being loaded hands to the loader: its configs and extension points.
public class ModLoadingContext {
    protected static FMLJavaModLoadingContext current;
    public final Map<ModConfig.Type, List<IConfigSpec<?>>> configs = new EnumMap<>(ModConfig.Type.class);
    private final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();

    /**
     * Forge keeps one context per loading thread; here a single static one is returned, null until
     * FMLJavaModLoadingContext.begin sets it.
     */
    public static ModLoadingContext get() { return current; }

    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) {
        configs.computeIfAbsent(type, t -> new ArrayList<>()).add(spec);
    }

    public <T extends Record & IExtensionPoint<T>> void registerExtensionPoint(Class<? extends IExtensionPoint<T>> point, Supplier<T> extension) {
        extensionPoints.put(point, extension);
    }

    @SuppressWarnings("unchecked")
    public <T extends Record & IExtensionPoint<T>> Optional<T> getExtensionPoint(Class<? extends IExtensionPoint<T>> point) {
        return Optional.ofNullable(extensionPoints.get(point)).map(s -> (T) s.get());
    }
}
