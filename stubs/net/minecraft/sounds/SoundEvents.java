// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12494_ = new SoundEvent(new ResourceLocation("ui.stonecutter.take_result"));
    public static final SoundEvent f_12495_ = new SoundEvent(new ResourceLocation("ui.stonecutter.select_recipe"));
}
