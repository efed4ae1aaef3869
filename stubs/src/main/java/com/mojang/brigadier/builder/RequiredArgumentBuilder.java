// Stand-in for brigadier (com.mojang:brigadier, not served by Maven Central): a small working command tree.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
	private final String name;
	private final ArgumentType<T> type;

	private RequiredArgumentBuilder(String name, ArgumentType<T> type) {
		this.name = name;
		this.type = type;
	}

	public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) {
		return new RequiredArgumentBuilder<>(name, type);
	}

	@Override
	protected RequiredArgumentBuilder<S, T> getThis() {
		return this;
	}

	@Override
	public ArgumentCommandNode<S, T> build() {
		// Brigadier also hands the node a suggestion provider, a redirect and a fork flag; this
		// stub passes none.
		ArgumentCommandNode<S, T> node = new ArgumentCommandNode<>(name, type, command, requirement);
		for (CommandNode<S> argument : arguments)
			node.addChild(argument);
		return node;
	}
}
