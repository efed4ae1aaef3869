// Stand-in for brigadier (com.mojang:brigadier, not served by Maven Central): a small working command tree.
package com.mojang.brigadier.tree;

import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {
	private final String name;
	private final ArgumentType<T> type;

	public ArgumentCommandNode(String name, ArgumentType<T> type, Command<S> command, Predicate<S> requirement) {
		super(command, requirement);
		this.name = name;
		this.type = type;
	}

	public ArgumentType<T> getType() {
		return type;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException {
		arguments.put(name, type.parse(reader));
		// Brigadier makes this separator check in its dispatcher after the node parses; here the
		// node makes it itself.
		if (reader.canRead() && reader.peek() != ' ')
			throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data", reader);
		return true;
	}
}
