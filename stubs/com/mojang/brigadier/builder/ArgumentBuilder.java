// Stand-in for Brigadier's ArgumentBuilder: a tree node; a literal has no type.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
	public String name;
	public ArgumentType<?> type;
	public SuggestionProvider<S> suggestions;
	public Command<S> command;

	public T then(ArgumentBuilder<S, ?> argument) {
		// Appends same-named children; Brigadier merges them into one node.
		children.add(argument);
		return (T) this;
	}

	public T executes(Command<S> command) {
		this.command = command;
		return (T) this;
	}
}
