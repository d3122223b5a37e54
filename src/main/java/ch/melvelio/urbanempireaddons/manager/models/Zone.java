/*
 * Data for one zone: two corner positions, a name, a dimension held as a string, and an id.
 * Corners and id are fixed after construction, so ZoneManager builds a new Zone to assign an id,
 * while a rename changes the existing object in place.
 */
package ch.melvelio.urbanempireaddons.manager.models;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class Zone {
    private final BlockPos pos1;
    private final BlockPos pos2;
    private String name;
    private String dimension;
    private final int id;

    public Zone(BlockPos pos1, BlockPos pos2, String name, ResourceKey<Level> dimension, int id) {
        this.pos1 = pos1;
        this.pos2 = pos2;
        this.name = name;
        this.id = id;
		// Converts the ResourceKey into the same string form that isInZone compares against.
		this.dimension = getDimensionName(dimension);
    }
	
	// Constructor taking the dimension as a string
    public Zone(BlockPos pos1, BlockPos pos2, String name, String dimension, int id) {
        this.pos1 = pos1;
        this.pos2 = pos2;
        this.name = name;
        this.id = id;
        this.dimension = dimension;
    }

    public Zone(BlockPos pos1, BlockPos pos2, String name, ResourceKey<Level> dimension) {
        // The -1 id is the value ZoneManager.addZone checks when deciding whether to assign a
        // fresh id.
        this(pos1, pos2, name, dimension, -1); // -1 means not added to ZoneManager yet
    }
	
	// Constructor taking the dimension as a string
    public Zone(BlockPos pos1, BlockPos pos2, String name, String dimension) {
        this(pos1, pos2, name, dimension, -1); // -1 means not added to ZoneManager yet
    }
	
	/**
	 * The dimension's text is m_135782_ of the key, converted with toString.
	 */
	public static String getDimensionName(ResourceKey<Level> dimension) {
		return dimension.m_135782_().toString();
	}

    public int getId() { return id; }
    public BlockPos getPos1() { return pos1; }
    public BlockPos getPos2() { return pos2; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDimension() { return dimension; }
}
