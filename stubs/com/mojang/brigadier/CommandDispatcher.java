// Stand-in for Brigadier's CommandDispatcher: words split by spaces.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		root.then(command);
		// Brigadier returns the built node; this empty one is unrelated to the tree that execute
		// walks.
		return new LiteralCommandNode<>();
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		var context = new CommandContext<>(source);
		Command<S> command = walk(List.of(input.split(" ", -1)), context).command;
		if (command == null) {
			throw new CommandSyntaxException("Incomplete command: " + input);
		}
		return command.run(context);
	}

	/**
	 * Brigadier takes a parse result here, not the raw string and source.
	 */
	public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
		var context = new CommandContext<>(source);
		var words = List.of(input.split(" ", -1));
		var builder = new SuggestionsBuilder(input, input.lastIndexOf(' ') + 1);
		for (var child : walk(words.subList(0, words.size() - 1), context).children) {
			if (child.type == null && child.name.startsWith(builder.getRemaining())) {
				builder.suggest(child.name);
			} else if (child.suggestions != null) {
				child.suggestions.getSuggestions(context, builder);
			}
		}
		return builder.buildFuture();
	}

	private ArgumentBuilder<S, ?> walk(List<String> words, CommandContext<S> context) throws CommandSyntaxException {
		ArgumentBuilder<S, ?> node = root;
		for (String word : words) {
			// A literal takes its own word, an argument any word.
			node = node.children.stream().filter(child -> child.type != null || child.name.equals(word)).findFirst()
				.orElseThrow(() -> new CommandSyntaxException("Unknown command: " + word));
			if (node.type != null) {
				context.arguments.put(node.name, node.type.parse(word));
			}
		}
		return node;
	}
}
