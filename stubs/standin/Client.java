// Stand-in host (Forge mod loading and a dedicated server): own code, only for building and trying the mod.
package standin;

import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

// The game client of one player, joined to a server in the same process.
public final class Client {
    public final Minecraft mc;
    public final ServerPlayer serverPlayer;

    private Client(Minecraft mc, ServerPlayer serverPlayer) {
        this.mc = mc;
        this.serverPlayer = serverPlayer;
    }

    public static Client join(Server server, ServerPlayer player) {
        Minecraft mc = new Minecraft();
        ClientLevel level = new ClientLevel(player.m_9236_().m_46472_());
        mc.f_91073_ = level;
        mc.f_91074_ = new LocalPlayer(level, player.m_36316_());
        mc.f_91072_ = new MultiPlayerGameMode(player);
        level.m_7465_().replaceRecipes(syncRecipes(server.getRecipeManager().getRecipes()));
        return new Client(mc, player);
    }

    // Recipes travel as each serializer writes and reads them.
    @SuppressWarnings("unchecked")
    static List<Recipe<?>> syncRecipes(Iterable<Recipe<?>> recipes) {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        int count = 0;
        for (Recipe<?> recipe : recipes) {
            RecipeSerializer<Recipe<?>> serializer = (RecipeSerializer<Recipe<?>>) recipe.getSerializer();
            buffer.m_130070_(ForgeRegistries.RECIPE_SERIALIZERS.getKey(serializer).toString());
            buffer.m_130070_(recipe.getId().toString());
            serializer.m_6178_(buffer, recipe);
            count++;
        }
        List<Recipe<?>> received = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(buffer.m_130277_()));
            received.add(serializer.m_8005_(new ResourceLocation(buffer.m_130277_()), buffer));
        }
        return received;
    }

    // The mods list's Config button: the screen comes from the mod's registered factory.
    public void openConfigScreen(Screen parent) {
        ModLoadingContext.get().getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class)
                .ifPresent(factory -> mc.m_91152_(factory.screenFunction().apply(mc, parent)));
    }

    // Reads what the server sent this player: channel messages and opened menus.
    public void receive() {
        // Packets come straight from the server player's connection queue in this process, not
        // over a network as for a real client.
        for (Object packet; (packet = serverPlayer.connection.sent.poll()) != null; ) {
            if (packet instanceof SimpleChannel.Payload payload) {
                payload.channel().receive(payload.data());
            } else if (packet instanceof NetworkHooks.OpenScreen open) {
                FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.wrappedBuffer(open.extraData()));
                MenuScreens.open(open.type(), mc, open.type().create(open.containerId(), mc.f_91074_.m_150109_(), extraData), open.title());
            }
        }
    }
}
