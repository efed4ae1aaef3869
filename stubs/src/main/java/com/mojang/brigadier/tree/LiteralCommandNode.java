// Stand-in for brigadier (com.mojang:brigadier, not served by Maven Central): a small working command tree.
package com.mojang.brigadier.tree;

import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;

public class LiteralCommandNode<S> extends CommandNode<S> {
	private final String literal;

	public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
		super(command, requirement);
		this.literal = literal;
	}

	public String getLiteral() {
		return literal;
	}

	@Override
	public String getName() {
		return literal;
	}

	@Override
	public boolean parse(StringReader reader, Map<String, Object> arguments) {
		int start = reader.getCursor();
		if (reader.canRead(literal.length()) && reader.getString().startsWith(literal, start)) {
			int end = start + literal.length();
			if (end == reader.getString().length() || reader.getString().charAt(end) == ' ') {
				// Brigadier's literal also records itself as a parsed node in the context, while
				// this leaves the arguments map untouched.
				reader.setCursor(end);
				return true;
			}
		}
		return false;
	}
}
