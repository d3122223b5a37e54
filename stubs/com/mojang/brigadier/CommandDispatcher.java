// Stand-in for Brigadier: own minimal code, not Mojang's.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;
import com.mojang.brigadier.tree.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private static final SimpleCommandExceptionType UNKNOWN =
            new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command"));
    private static final SimpleCommandExceptionType INCORRECT =
            new SimpleCommandExceptionType(new LiteralMessage("Incorrect argument for command"));

    private final RootCommandNode<S> root = new RootCommandNode<>();

    public CommandDispatcher() {}


    /**
     * Brigadier returns the node just built; this returns whatever the root holds under the
     * literal.
     */
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        root.addChild(command.build());
        return (LiteralCommandNode<S>) root.getChild(command.getLiteral());
    }

    /**
     * Follows one path: the first matching literal, else the first argument that parses and ends
     * at a space, with no redirects or forks. Brigadier parses every relevant child and prefers a
     * result that reads all input, then one without errors.
     */
    public ParseResults<S> parse(String command, S source) {
        StringReader reader = new StringReader(command);
        Map<String, Object> args = new LinkedHashMap<>();
        CommandNode<S> node = root;
        boolean bad = false;
        walk:
        while (reader.canRead()) {
            int start = reader.getCursor();
            if (node != root) reader.skip(); // a matched token always ends at a space or at the end
            String rest = reader.getRemaining();
            int at = reader.getCursor();
            bad = false;
            if (!rest.isEmpty() && rest.charAt(0) != ' ') {
                for (CommandNode<S> child : node.getChildren()) {
                    String name = child.getName();
                    if (child instanceof LiteralCommandNode && child.canUse(source)
                            && (rest.equals(name) || rest.startsWith(name + " "))) {
                        reader.setCursor(at + name.length());
                        node = child;
                        continue walk;
                    }
                }
                for (CommandNode<S> child : node.getChildren()) {
                    if (!(child instanceof ArgumentCommandNode<S, ?> arg) || !child.canUse(source)) continue;
                    try {
                        Object value = arg.getType().parse(reader);
                        if (!reader.canRead() || reader.peek() == ' ') {
                            args.put(child.getName(), value);
                            node = child;
                            continue walk;
                        }
                    } catch (CommandSyntaxException ignored) {
                    }
                    bad = true;
                    reader.setCursor(at);
                }
            }
            reader.setCursor(start);
            break;
        }
        return new ParseResults<>(new CommandContext<>(source, command, args, node.getCommand()), reader, node, bad);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        // When parsing left exactly one error, Brigadier rethrows that error instead of these
        // generic ones.
        if (parse.getReader().canRead()) throw (parse.badArgument ? INCORRECT : UNKNOWN).create();
        Command<S> command = parse.getContext().getCommand();
        if (command == null) throw UNKNOWN.create();
        return command.run(parse.getContext());
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        String input = parse.getReader().getString();
        S source = parse.getContext().getSource();
        int start = input.lastIndexOf(' ') + 1;
        ParseResults<S> prefix = parse(input.substring(0, Math.max(0, start - 1)), source);
        if (prefix.getReader().canRead()) return Suggestions.empty();
        String partial = input.substring(start).toLowerCase(Locale.ROOT);
        CommandContext<S> ctx = new CommandContext<>(source, input, prefix.getContext().getArguments(), null);
        Map<String, Suggestion> out = new TreeMap<>();
        for (CommandNode<S> child : prefix.node.getChildren()) {
            if (!child.canUse(source)) continue;
            if (child instanceof ArgumentCommandNode<S, ?> arg) {
                SuggestionsBuilder builder = new SuggestionsBuilder(input, start);
                try {
                    CompletableFuture<Suggestions> f = arg.getCustomSuggestions() != null
                            ? arg.getCustomSuggestions().getSuggestions(ctx, builder)
                            : arg.getType().listSuggestions(ctx, builder);
                    for (Suggestion s : f.join().getList()) out.putIfAbsent(s.getText(), s);
                } catch (CommandSyntaxException ignored) {
                }
            } else if (child.getName().toLowerCase(Locale.ROOT).startsWith(partial)) {
                out.put(child.getName(), new Suggestion(child.getName()));
            }
        }
        return CompletableFuture.completedFuture(new Suggestions(new ArrayList<>(out.values())));
    }
}
