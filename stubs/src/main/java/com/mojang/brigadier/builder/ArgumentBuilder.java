// Stand-in for brigadier (com.mojang:brigadier, not served by Maven Central): a small working command tree.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	protected final List<CommandNode<S>> arguments = new ArrayList<>();
	protected Command<S> command;
	protected Predicate<S> requirement = s -> true;

	protected abstract T getThis();

	/**
	 * Brigadier throws here when a redirect target is set; this stub has no redirect and always
	 * adds the child.
	 */
	public T then(ArgumentBuilder<S, ?> argument) {
		arguments.add(argument.build());
		return getThis();
	}

	public T then(CommandNode<S> argument) {
		arguments.add(argument);
		return getThis();
	}

	public T executes(Command<S> command) {
		this.command = command;
		return getThis();
	}

	public T requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return getThis();
	}

	public Command<S> getCommand() {
		return command;
	}

	public Predicate<S> getRequirement() {
		return requirement;
	}

	public abstract CommandNode<S> build();
}
