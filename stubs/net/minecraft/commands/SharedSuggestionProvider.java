// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

public interface SharedSuggestionProvider {
    boolean m_6761_(int level);

    static CompletableFuture<Suggestions> m_82967_(String[] options, SuggestionsBuilder builder) { return m_82981_(Arrays.stream(options), builder); }

    static CompletableFuture<Suggestions> m_82981_(Stream<String> options, SuggestionsBuilder builder) {
        // Prefix only; Minecraft also matches typed text starting right after an underscore.
        String typed = builder.getRemainingLowerCase();
        options.filter(o -> o.toLowerCase(Locale.ROOT).startsWith(typed)).forEach(builder::suggest);
        return builder.buildFuture();
    }
}
