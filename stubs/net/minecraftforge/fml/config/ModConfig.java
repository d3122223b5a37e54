// Stand-in for Forge 47: own minimal code, not Forge's.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }
}
