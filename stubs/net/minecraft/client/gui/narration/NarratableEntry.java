// Stand-in for Minecraft 1.20.1 (client GUI): own minimal code, not Mojang's.
package net.minecraft.client.gui.narration;

public interface NarratableEntry extends NarrationSupplier {}
