// Stand-in for Forge 47: own minimal code, not Forge's.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
