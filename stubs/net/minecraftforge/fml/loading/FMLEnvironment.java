// Stand-in for Forge 47: own minimal code, not Forge's.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    // Set by the host before it loads the mod.
    public static Dist dist = Dist.DEDICATED_SERVER;
}
