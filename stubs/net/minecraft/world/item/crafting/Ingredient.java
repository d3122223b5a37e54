// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

// A list of accepted items; item tags are not known here.
public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(new ItemStack[0]);
    private final ItemStack[] items;

    private Ingredient(ItemStack[] items) { this.items = items; }

    public static Ingredient of(ItemLike... items) { return new Ingredient(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new)); }
    public ItemStack[] getItems() { return items; }

    public boolean test(ItemStack stack) {
        if (stack == null) return false;
        if (items.length == 0) return stack.m_41619_();
        return Arrays.stream(items).anyMatch(i -> stack.m_150930_(i.m_41720_()));
    }

    public static Ingredient m_43917_(JsonElement json) {
        List<ItemStack> found = new ArrayList<>();
        for (JsonElement e : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            if (!e.isJsonObject()) throw new JsonSyntaxException("Expected item to be object");
            JsonObject object = e.getAsJsonObject();
            if (object.has("tag")) throw new JsonSyntaxException("Unknown item tag '" + object.get("tag").getAsString() + "'");
            String id = GsonHelper.m_13906_(object, "item");
            Item item = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(id));
            if (item == Items.AIR) throw new JsonSyntaxException("Unknown item '" + id + "'");
            found.add(new ItemStack(item));
        }
        return new Ingredient(found.toArray(ItemStack[]::new));
    }

    public static Ingredient m_43940_(FriendlyByteBuf buffer) {
        ItemStack[] read = new ItemStack[buffer.readVarInt()];
        for (int i = 0; i < read.length; i++) read[i] = buffer.m_130267_();
        return new Ingredient(read);
    }

    public final void m_43923_(FriendlyByteBuf buffer) {
        buffer.writeVarInt(items.length);
        for (ItemStack stack : items) buffer.m_130055_(stack);
    }
}
