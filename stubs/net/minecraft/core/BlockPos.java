// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    // 26 bits for x and z, 12 for y, as the game packs positions into one long.
    private static final int XZ_BITS = 26, Y_BITS = 12;

    public BlockPos(int x, int y, int z) { super(x, y, z); }

    public static BlockPos m_122022_(long packed) {
        int x = (int) (packed >> (64 - XZ_BITS));
        int y = (int) (packed << (64 - Y_BITS) >> (64 - Y_BITS));
        int z = (int) (packed << XZ_BITS >> (64 - XZ_BITS));
        return new BlockPos(x, y, z);
    }

    public long m_121878_() {
        long mask = (1L << XZ_BITS) - 1;
        return ((m_123341_() & mask) << (64 - XZ_BITS)) | ((m_123343_() & mask) << Y_BITS) | (m_123342_() & ((1L << Y_BITS) - 1));
    }

    public double distSqr(double x, double y, double z) {
        double dx = m_123341_() + 0.5 - x, dy = m_123342_() + 0.5 - y, dz = m_123343_() + 0.5 - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
