// Stand-in for Forge 47: own minimal code, not Forge's.
package net.minecraftforge.fml.config;

public interface IConfigSpec<T extends IConfigSpec<T>> {
}
