// Stand-in host (Forge mod loading and a dedicated server): own code, only for building and trying the mod.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;

// The start command: a dedicated server whose standard input is the acting player's chat box.
public final class Console {
    private final Server server;
    private ServerPlayer acting;

    private Console(Server server, ServerPlayer acting) {
        this.server = server;
        this.acting = acting;
    }

    public static void main(String[] args) throws Exception {
        Path world = Path.of(args.length > 0 ? args[0] : "run/world").toAbsolutePath();
        Host.load(Dist.DEDICATED_SERVER, world.getParent());
        Server server = Server.start(world, true);
        server.messages = (player, message) -> System.out.println("[" + player.m_6302_() + "] " + message.getString());
        // Every slash line and every chat line runs as this op-level-4 player, whereas a real
        // dedicated server console runs commands as the server itself.
        Console console = new Console(server, server.login(args.length > 1 ? args[1] : "Player", 4));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                console.handle(line.startsWith("!tab ") ? line : line.strip());
            } catch (RuntimeException e) {
                System.out.println("> error: " + e);
            }
        }
        server.stop();
    }

    private static void say(String text) { System.out.println("> " + text); }

    private BlockPos pos(String[] words, int from) {
        return new BlockPos(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    private void handle(String line) {
        if (line.isEmpty()) return;
        if (line.startsWith("/")) {
            server.runCommand(acting, line.substring(1));
            return;
        }
        if (!line.startsWith("!")) {
            server.chat(acting, line);
            return;
        }
        String[] w = line.substring(1).split(" ");
        switch (w[0]) {
            case "login" -> server.login(w[1], 0);
            case "as" -> {
                ServerPlayer player = server.m_6846_().getPlayerByName(w[1]);
                if (player == null) say("no player " + w[1] + " online"); else acting = player;
            }
            case "logout" -> server.logout(acting);
            case "mode" -> acting.f_8941_.changeGameModeForPlayer(GameType.valueOf(w[1].toUpperCase()));
            case "give" -> {
                Item item = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(w[1]));
                if (item == Items.AIR) say("unknown item " + w[1]);
                else acting.setMainHandItem(new ItemStack(item, w.length > 2 ? Integer.parseInt(w[2]) : 1));
            }
            case "hit" -> say(server.breakBlock(acting, pos(w, 1)) ? "broken" : "not broken");
            case "use" -> say("used: " + server.useBlock(acting, pos(w, 1)));
            case "place" -> {
                Block block = BuiltInRegistries.BLOCK.m_7745_(new ResourceLocation(w[1]));
                if (block == Blocks.AIR) say("unknown block " + w[1]);
                else say(server.place(acting, block, pos(w, 2)) ? "placed " + block : "not placed");
            }
            case "spawn" -> {
                BlockPos at = pos(w, 2);
                Entity entity = Server.spawn(acting.m_9236_(), w[1], at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5);
                say(entity != null ? "spawned " + w[1] : w[1] + " did not spawn");
            }
            case "interact" -> acting.m_9236_().getEntities().stream().filter(e -> e.getTypeName().equals(w[1])).findFirst()
                    .ifPresentOrElse(e -> say("interacted: " + server.interact(acting, e)), () -> say("no " + w[1] + " here"));
            case "inv" -> {
                for (int i = 0; i < acting.m_150109_().m_6643_(); i++) {
                    ItemStack stack = acting.m_150109_().m_8020_(i);
                    if (!stack.m_41619_()) say(i + ": " + stack);
                }
            }
            case "tab" -> say(String.join(" ", server.complete(acting, line.substring(5).replaceFirst("^/", ""))));
            default -> say("unknown action !" + w[0]);
        }
    }
}
