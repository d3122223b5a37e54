// Stand-in for Forge 47: own minimal code, not Forge's.
package net.minecraftforge.fml;

public interface IExtensionPoint<T extends Record> {
}
