/*
 * Declares the deferred register for block entity types and one woodcutter entry, whose type is
 * built lazily from the WoodcutterBlockEntity constructor and the registered woodcutter block.
 */
package ch.melvelio.urbanempireaddons.registry;

import ch.melvelio.urbanempireaddons.blocks.woodcutter.WoodcutterBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "urban_empire_addons");

    /**
     * The supplier calls ModBlocks.WOODCUTTER.get(), so the block must already be registered when
     * Forge runs it.
     */
    public static final RegistryObject<BlockEntityType<WoodcutterBlockEntity>> WOODCUTTER_BLOCK_ENTITY = BLOCK_ENTITIES.register("woodcutter",
            () -> BlockEntityType.Builder.m_155273_(WoodcutterBlockEntity::new, ModBlocks.WOODCUTTER.get())
                    .m_58966_(null));
}
