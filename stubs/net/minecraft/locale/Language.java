// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

// en_us translations of every loaded mod; the host loads each mod's lang file on both sides.
public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> entries = new HashMap<>();

    public static Language getInstance() { return INSTANCE; }

    public void load(InputStream in) {
        JsonObject json = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        json.entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
    }

    public String getOrDefault(String key) { return entries.getOrDefault(key, key); }
}
