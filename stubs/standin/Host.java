// Stand-in host (Forge mod loading and a dedicated server): own code, only for building and trying the mod.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

// Loads the mod the way Forge does: scan, construct, registries, configs, setup.
public final class Host {
    // The stand-ins share the mod's output folder; the mod's jar holds none of these.
    private static final List<String> STAND_INS = List.of("net/", "com/mojang/", "com/ldtteam/", "com/minecolonies/", "mezz/", "standin/");
    /**
     * Only these six registries receive a RegisterEvent, in this order. Forge posts one for every
     * registry, so the mod's entries for any other registry are never made here.
     */
    private static final List<IForgeRegistry<?>> REGISTRY_ORDER = List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
            ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES, ForgeRegistries.RECIPE_TYPES, ForgeRegistries.RECIPE_SERIALIZERS);
    private static Path modRoot;
    private static String modId;
    private static Map<String, byte[]> modClasses;

    public static Map<String, byte[]> modClasses() { return modClasses; }

    public static void load(Dist dist, Path gameDir) {
        FMLEnvironment.dist = dist;
        ((EventBus) MinecraftForge.EVENT_BUS).clear();
        Bootstrap.bootStrap();
        EventBus modBus = new EventBus();
        FMLJavaModLoadingContext.begin(modBus);
        // mods.toml orders this mod after the two companion mods.
        com.ldtteam.structurize.items.ModItems.ITEMS.register(modBus);
        com.minecolonies.api.blocks.ModBlocks.register(modBus);
        try {
            scan();
            try (InputStream lang = Host.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")) {
                if (lang != null) Language.getInstance().load(lang);
            }
            Class<?> modClass = null;
            for (String name : modClasses.keySet()) {
                Class<?> type = Class.forName(name, false, Host.class.getClassLoader());
                if (type.isAnnotationPresent(Mod.class)) modClass = type;
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
            if (modClass == null) throw new IllegalStateException("No @Mod class found in " + modRoot);
            modClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to load " + modId, e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        REGISTRY_ORDER.forEach(registry -> modBus.post(new RegisterEvent(registry)));
        loadConfigs(ModConfig.Type.COMMON, gameDir.resolve("config"));
        if (dist == Dist.CLIENT) loadConfigs(ModConfig.Type.CLIENT, gameDir.resolve("config"));
        modBus.post(new FMLCommonSetupEvent());
        // Forge also posts FMLDedicatedServerSetupEvent on a dedicated server, and later
        // FMLLoadCompleteEvent. This loader posts neither, so listeners for them never run.
        if (dist == Dist.CLIENT) modBus.post(new FMLClientSetupEvent());
    }

    static void loadConfigs(ModConfig.Type type, Path folder) {
        List<IConfigSpec<?>> specs = ModLoadingContext.get().configs.getOrDefault(type, List.of());
        for (IConfigSpec<?> spec : specs) {
            ((ForgeConfigSpec) spec).load(folder.resolve(modId + "-" + type.name().toLowerCase() + ".toml"));
        }
    }

    static void unloadConfigs(ModConfig.Type type) {
        ModLoadingContext.get().configs.getOrDefault(type, List.of()).forEach(spec -> ((ForgeConfigSpec) spec).unload());
    }

    private static void scan() throws IOException {
        try {
            modRoot = Path.of(Host.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        Matcher id = Pattern.compile("modId\\s*=\\s*\"([a-z0-9_]+)\"").matcher(Files.readString(modRoot.resolve("META-INF/mods.toml")));
        if (!id.find()) throw new IOException("mods.toml names no modId");
        modId = id.group(1);
        modClasses = new TreeMap<>();
        try (Stream<Path> files = Files.walk(modRoot)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = modRoot.relativize(file).toString().replace('\\', '/');
                if (STAND_INS.stream().noneMatch(name::startsWith)) {
                    modClasses.put(name.substring(0, name.length() - 6).replace('/', '.'), Files.readAllBytes(file));
                }
            }
        }
    }

    // data/<namespace>/recipes/<path>.json of the loaded mod, as the server's data load reads them.
    static Map<ResourceLocation, JsonObject> recipeFiles() {
        Map<ResourceLocation, JsonObject> recipes = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
        Path data = modRoot.resolve("data");
        if (!Files.isDirectory(data)) return recipes;
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                Path relative = data.relativize(file);
                if (relative.getNameCount() < 3 || !relative.getName(1).toString().equals("recipes")) continue;
                String path = relative.subpath(2, relative.getNameCount()).toString().replace('\\', '/');
                recipes.put(new ResourceLocation(relative.getName(0).toString(), path.substring(0, path.length() - 5)),
                        JsonParser.parseString(Files.readString(file)).getAsJsonObject());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return recipes;
    }
}
