// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    // Each recipe file goes to the serializer registered under its "type".
    public void load(Map<ResourceLocation, JsonObject> files) {
        List<Recipe<?>> loaded = new ArrayList<>();
        files.forEach((id, json) -> {
            ResourceLocation type = new ResourceLocation(GsonHelper.m_13906_(json, "type"));
            RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(type);
            // Stops the whole load, unlike Minecraft, which logs and skips a failing recipe.
            if (serializer == null) throw new IllegalArgumentException("Invalid or unsupported recipe type '" + type + "' in " + id);
            loaded.add(serializer.m_6729_(id, json));
        });
        replaceRecipes(loaded);
    }

    public void replaceRecipes(Iterable<Recipe<?>> replacement) {
        recipes.clear();
        replacement.forEach(r -> recipes.put(r.getId(), r));
    }

    public Collection<Recipe<?>> getRecipes() { return recipes.values(); }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        List<T> found = new ArrayList<>();
        recipes.values().stream().filter(r -> r.getType() == type).forEach(r -> found.add((T) r));
        return found;
    }

    public <C extends Container, T extends Recipe<C>> List<T> m_44056_(RecipeType<T> type, C container, Level level) {
        List<T> found = m_44013_(type);
        // Matches stay in load order, while Minecraft sorts them by the result item's description
        // id.
        found.removeIf(r -> !r.m_5818_(container, level));
        return found;
    }
}
