// Stand-in for Brigadier's StringArgumentType, word() only.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
	public static StringArgumentType word() {
		return new StringArgumentType();
	}

	public static String getString(CommandContext<?> context, String name) {
		// An unparsed name gives null; Brigadier throws IllegalArgumentException.
		return (String) context.arguments.get(name);
	}

	@Override
	public String parse(String word) throws CommandSyntaxException {
		if (!word.matches("[0-9A-Za-z_.+-]+")) {
			throw new CommandSyntaxException("Invalid word: " + word);
		}
		return word;
	}
}
