// Stand-in for brigadier (com.mojang:brigadier, not served by Maven Central): a small working command tree.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
	private final String literal;

	protected LiteralArgumentBuilder(String literal) {
		this.literal = literal;
	}

	public static <S> LiteralArgumentBuilder<S> literal(String name) {
		return new LiteralArgumentBuilder<>(name);
	}

	public String getLiteral() {
		return literal;
	}

	@Override
	protected LiteralArgumentBuilder<S> getThis() {
		return this;
	}

	@Override
	public LiteralCommandNode<S> build() {
		// Brigadier's build also passes a redirect, a redirect modifier and a fork flag; this node
		// gets none of them.
		LiteralCommandNode<S> node = new LiteralCommandNode<>(literal, command, requirement);
		for (CommandNode<S> argument : arguments)
			node.addChild(argument);
		return node;
	}
}
