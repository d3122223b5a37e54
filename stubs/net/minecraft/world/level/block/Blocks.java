// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.m_284310_()));
    public static final Block STONE = register("stone", new Block(Properties.m_284310_()));
    public static final Block CHEST = register("chest", new ChestBlock(Properties.m_284310_()));
    public static final Block OAK_DOOR = register("oak_door", new DoorBlock(Properties.m_284310_()));
    public static final Block LEVER = register("lever", new LeverBlock(Properties.m_284310_()));

    private static Block register(String id, Block block) {
        return BuiltInRegistries.BLOCK.register(new ResourceLocation(id), block);
    }
}
