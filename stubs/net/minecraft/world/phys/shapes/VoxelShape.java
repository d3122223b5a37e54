// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.phys.shapes;

public class VoxelShape {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX; this.minY = minY; this.minZ = minZ; this.maxX = maxX; this.maxY = maxY; this.maxZ = maxZ;
    }
}
