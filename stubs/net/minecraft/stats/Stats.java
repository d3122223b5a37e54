// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public class Stats {
    public static final ResourceLocation f_12978_ = new ResourceLocation("interact_with_stonecutter");
}
