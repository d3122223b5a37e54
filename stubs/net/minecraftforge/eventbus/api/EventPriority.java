// Stand-in for Forge 47: own minimal code, not Forge's.
package net.minecraftforge.eventbus.api;

public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
