// Stand-in host (Forge mod loading and a dedicated server): own code, only for building and trying the mod.
package standin;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.ServerOpListEntry;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.server.ServerLifecycleHooks;

// A server with one world folder; dedicated, or the integrated server of single player.
public class Server extends MinecraftServer {
    private final boolean dedicated;
    private final Map<String, ServerPlayer> known = new HashMap<>();

    private Server(Path world, boolean dedicated) {
        super(world);
        this.dedicated = dedicated;
    }

    public boolean m_129792_() { return !dedicated; }

    public static Server start(Path world, boolean dedicated) {
        try {
            Files.createDirectories(world.resolve("data"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Server server = new Server(world, dedicated);
        ServerLifecycleHooks.setCurrentServer(server);
        Host.loadConfigs(ModConfig.Type.SERVER, world.resolve("serverconfig"));
        server.getRecipeManager().load(Host.recipeFiles());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands()));
        // Forge follows this with ServerStartingEvent and ServerStartedEvent. Neither is posted
        // here, so listeners for them never run.
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));
        return server;
    }

    public void stop() {
        // Forge posts ServerStoppingEvent before ServerStoppedEvent. Only the second is posted
        // here, and nothing is saved.
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent(this));
        Host.unloadConfigs(ModConfig.Type.SERVER);
        ServerLifecycleHooks.setCurrentServer(null);
    }

    // A player who logs in again is the same player, with the data and items they had.
    public ServerPlayer login(String name, int opLevel) {
        ServerPlayer player = known.computeIfAbsent(name, n -> {
            GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + n).getBytes(StandardCharsets.UTF_8)), n);
            ServerPlayer created = new ServerPlayer(this, overworld(), profile);
            created.setPos(0.5, 64, 0.5);
            return created;
        });
        if (opLevel > 0) m_6846_().m_11307_().m_11381_(new ServerOpListEntry(player.m_36316_(), opLevel, false));
        m_6846_().placeNewPlayer(player);
        return player;
    }

    public void logout(ServerPlayer player) {
        if (player.containerMenu != null) player.containerMenu.m_6877_(player);
        player.containerMenu = null;
        m_6846_().remove(player);
    }

    public int runCommand(ServerPlayer player, String command) {
        try {
            return getCommands().execute(command, player.createCommandSourceStack());
        } catch (CommandSyntaxException e) {
            player.m_213846_(Component.m_237113_(e.getMessage()).m_130940_(ChatFormatting.RED));
            return 0;
        }
    }

    public List<String> complete(ServerPlayer player, String partial) {
        CommandSourceStack source = player.createCommandSourceStack();
        return getCommands().getCompletionSuggestions(getCommands().parse(partial, source)).join().getList().stream().map(Suggestion::getText).toList();
    }

    public void chat(ServerPlayer player, String text) {
        if (MinecraftForge.EVENT_BUS.post(new ServerChatEvent(player, text))) return;
        // The typed text is always sent as it is. Forge broadcasts the event's message, so a
        // listener's replacement has no effect here.
        Component line = Component.m_237113_("<" + player.m_6302_() + "> " + text);
        m_6846_().m_11314_().forEach(p -> p.m_213846_(line));
    }

    private static BlockHitResult hit(BlockPos pos) {
        return new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5), Direction.UP, pos, false);
    }

    // Left-click until broken: Forge's break event first, then the held item may keep the block.
    public boolean breakBlock(ServerPlayer player, BlockPos pos) {
        Level level = player.m_9236_();
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, player))) return false;
        ItemStack held = player.m_21205_();
        if (!held.m_41619_() && held.m_41720_().onBlockStartBreak(held, pos, player)) return false;
        // The block just becomes air. The game's own breaking runs the block's destroy hooks,
        // drops its loot and wears the tool, and none of that happens here.
        level.setBlock(pos, Blocks.AIR.m_49966_());
        return true;
    }

    // Right-click on a block: the block's own use first, then the held item's.
    public InteractionResult useBlock(ServerPlayer player, BlockPos pos) {
        Level level = player.m_9236_();
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos))) return InteractionResult.FAIL;
        // The block's use runs even for a sneaking player. The game skips it when a sneaking
        // player holds an item.
        InteractionResult result = level.m_8055_(pos).use(level, player, InteractionHand.MAIN_HAND, hit(pos));
        ItemStack held = player.m_21205_();
        if (result.consumesAction() || held.m_41619_()) return result;
        return held.m_41720_().m_6225_(new UseOnContext(level, player, InteractionHand.MAIN_HAND, held, hit(pos)));
    }

    public boolean place(ServerPlayer player, Block block, BlockPos pos) {
        Level level = player.m_9236_();
        UseOnContext context = new UseOnContext(level, player, InteractionHand.MAIN_HAND, new ItemStack(block), hit(pos));
        BlockState state = block.m_5573_(new BlockPlaceContext(context));
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, player))) return false;
        // The target is overwritten whatever it holds. The game's block-item placing first checks
        // that the position can be replaced.
        level.setBlock(pos, state);
        return true;
    }

    public InteractionResult interact(ServerPlayer player, Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(player, InteractionHand.MAIN_HAND, target))
                || MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, target))) {
            return InteractionResult.FAIL;
        }
        return target.interact(player, InteractionHand.MAIN_HAND);
    }

    // Returns the entity when it joined the level, null when something cancelled it.
    public static Entity spawn(Level level, String type, double x, double y, double z) {
        Entity entity = switch (type) {
            case "zombie" -> new Zombie(level);
            case "cow" -> new Cow(level);
            default -> throw new IllegalArgumentException("Unknown entity " + type + " (zombie, cow)");
        };
        entity.setPos(x, y, z);
        return level.m_7967_(entity) ? entity : null;
    }
}
