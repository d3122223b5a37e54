// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.util;

public class Mth {
    public static int m_14045_(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static float m_14036_(float value, float min, float max) { return Math.min(Math.max(value, min), max); }
    public static double m_14008_(double value, double min, double max) { return Math.min(Math.max(value, min), max); }
}
