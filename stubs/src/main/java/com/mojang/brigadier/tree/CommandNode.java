// Stand-in for brigadier (com.mojang:brigadier, not served by Maven Central): a small working command tree.
package com.mojang.brigadier.tree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Brigadier merges a same-named child whatever its class and refuses a RootCommandNode child; here
 * only a child of the same class is merged, and a root is accepted.
 */
public abstract class CommandNode<S> {
	private final List<CommandNode<S>> children = new ArrayList<>();
	private Command<S> command;
	private final Predicate<S> requirement;

	protected CommandNode(Command<S> command, Predicate<S> requirement) {
		this.command = command;
		this.requirement = requirement;
	}

	public Command<S> getCommand() {
		return command;
	}

	public Predicate<S> getRequirement() {
		return requirement;
	}

	public boolean canUse(S source) {
		return requirement.test(source);
	}

	public Collection<CommandNode<S>> getChildren() {
		return children;
	}

	public CommandNode<S> getChild(String name) {
		for (CommandNode<S> child : children)
			if (child.getName().equals(name))
				return child;
		return null;
	}

	public void addChild(CommandNode<S> node) {
		// as brigadier merges: a child of the same name keeps its requirement, takes the new command if any, and gets the new children
		CommandNode<S> existing = getChild(node.getName());
		if (existing != null && existing.getClass() == node.getClass()) {
			if (node.getCommand() != null)
				existing.command = node.getCommand();
			for (CommandNode<S> grandchild : node.getChildren())
				existing.addChild(grandchild);
		} else {
			children.add(node);
		}
	}

	public abstract String getName();

	/** Reads this node's part of the input at the reader's cursor; returns false when it does not match. */
	public abstract boolean parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException;
}
