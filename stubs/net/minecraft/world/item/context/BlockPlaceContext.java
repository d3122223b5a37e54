// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.item.context;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) {
        // The position stays the clicked block; Minecraft uses the neighbour unless the clicked
        // block is replaceable.
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.getHitResult());
    }
}
