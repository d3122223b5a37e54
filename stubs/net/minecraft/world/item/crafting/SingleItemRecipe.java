// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public abstract class SingleItemRecipe implements Recipe<Container> {
    protected final Ingredient f_44409_;
    protected final ItemStack f_44410_;
    private final RecipeType<?> type;
    private final RecipeSerializer<?> serializer;
    private final ResourceLocation id;
    private final String group;

    public SingleItemRecipe(RecipeType<?> type, RecipeSerializer<?> serializer, ResourceLocation id, String group, Ingredient ingredient, ItemStack result) {
        this.type = type; this.serializer = serializer; this.id = id; this.group = group; this.f_44409_ = ingredient; this.f_44410_ = result;
    }

    public RecipeType<?> getType() { return type; }
    public RecipeSerializer<?> getSerializer() { return serializer; }
    public ResourceLocation getId() { return id; }
    public String m_6076_() { return group; }
    public ItemStack m_8043_(RegistryAccess access) { return f_44410_; }
    public ItemStack m_5874_(Container container, RegistryAccess access) { return f_44410_.m_41777_(); }

    public NonNullList<Ingredient> m_7527_() {
        NonNullList<Ingredient> list = NonNullList.create();
        list.add(f_44409_);
        return list;
    }
}
