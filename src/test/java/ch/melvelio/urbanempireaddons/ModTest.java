package ch.melvelio.urbanempireaddons;

import java.nio.file.Path;
import java.util.stream.Collectors;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;
import standin.Server;

/**
 * Loads the mod through the stand-in host and starts a server with the operator Alice (level 4),
 * whose login messages are dropped.
 */
abstract class ModTest {
    @TempDir
    Path dir;
    Server server;
    ServerPlayer alice;

    void start(Dist dist) {
        Host.load(dist, dir);
        server = Server.start(dir.resolve("world"), dist == Dist.DEDICATED_SERVER);
        alice = server.login("Alice", 4);
        // Drops Alice's login messages so the tests see only replies to their own actions.
        said(alice);
    }

    @AfterEach
    void stop() {
        // Some tests stop the server themselves and set it to null.
        if (server != null) server.stop();
    }

    /** What the player received since the last call, one message a line. */
    static String said(ServerPlayer player) {
        String text = player.received.stream().map(Component::getString).collect(Collectors.joining("\n"));
        // Cleared so the next call returns only newer messages.
        player.received.clear();
        return text;
    }

    /** Runs a command typed by the player and returns what it answered. */
    String run(ServerPlayer player, String command) {
        // Discards earlier messages so the answer holds only this command's output.
        said(player);
        server.runCommand(player, command);
        return said(player);
    }
}
