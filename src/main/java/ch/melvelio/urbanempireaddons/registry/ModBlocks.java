/*
 * Holds the deferred block register with one woodcutter entry, created through WoodcutterBlock's
 * constructor reference when Forge fires block registration.
 */
package ch.melvelio.urbanempireaddons.registry;

import ch.melvelio.urbanempireaddons.blocks.woodcutter.WoodcutterBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "urban_empire_addons");

    /**
     * Other registers read this entry through get(), which works only after blocks are registered.
     */
    public static final RegistryObject<Block> WOODCUTTER = BLOCKS.register("woodcutter", WoodcutterBlock::new);
}
