// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

// One dimension's blocks, block entities and entities, in plain maps.
public abstract class Level implements BlockGetter {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(null, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(null, new ResourceLocation("the_nether"));
    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;

    protected Level(boolean clientSide, ResourceKey<Level> dimension) {
        this.f_46443_ = clientSide;
        this.dimension = dimension;
    }

    public abstract RecipeManager m_7465_();
    public abstract MinecraftServer getServer();

    public ResourceKey<Level> m_46472_() { return dimension; }
    public long m_46467_() { return gameTime; }
    public void tick() { gameTime++; }
    public boolean m_5776_() { return f_46443_; }
    /**
     * Always empty here, unlike Minecraft, where a level hands out its full registries.
     */
    public RegistryAccess m_9598_() { return RegistryAccess.EMPTY; }
    public FeatureFlagSet m_246046_() { return FeatureFlagSet.ALL; }
    /**
     * Plays nothing here, unlike Minecraft, which sends the sound to nearby players.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }

    /**
     * Stores the state with no flags, neighbour updates or block callbacks, unlike Minecraft's
     * setBlock.
     */
    public void setBlock(BlockPos pos, BlockState state) {
        BlockState old = m_8055_(pos);
        if (state.m_60734_() == Blocks.AIR) blocks.remove(pos); else blocks.put(pos, state);
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
            if (state.m_60734_() instanceof EntityBlock block) blockEntities.put(pos, block.m_142194_(pos, state));
        }
    }

    // Forge lets the join event cancel any entity before it enters the level.
    public boolean m_7967_(Entity entity) {
        entity.setLevel(this);
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        entities.add(entity);
        return true;
    }

    public List<Entity> getEntities() { return entities; }
}
