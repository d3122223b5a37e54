// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
    public static String m_13906_(JsonObject json, String key) {
        JsonElement e = json.get(key);
        if (e == null || !e.isJsonPrimitive()) throw new JsonSyntaxException("Missing " + key + ", expected to find a string");
        return e.getAsString();
    }

    public static String m_13851_(JsonObject json, String key, String fallback) { return json.has(key) ? m_13906_(json, key) : fallback; }

    public static JsonObject m_13930_(JsonObject json, String key) {
        JsonElement e = json.get(key);
        if (e == null || !e.isJsonObject()) throw new JsonSyntaxException("Missing " + key + ", expected to find a JsonObject");
        return e.getAsJsonObject();
    }

    public static int m_13824_(JsonObject json, String key, int fallback) {
        if (!json.has(key)) return fallback;
        try {
            // A string holding digits such as "5" passes here, since Gson parses it, while
            // Minecraft requires a JSON number.
            return json.get(key).getAsInt();
        } catch (RuntimeException e) {
            throw new JsonSyntaxException("Expected " + key + " to be a Int");
        }
    }
}
