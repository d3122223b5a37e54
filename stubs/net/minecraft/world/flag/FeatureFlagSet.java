// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    public static final FeatureFlagSet ALL = new FeatureFlagSet();

    private FeatureFlagSet() { }
}
