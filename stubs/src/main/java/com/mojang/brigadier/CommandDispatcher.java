// Stand-in for brigadier (com.mojang:brigadier, not served by Maven Central): a small working command tree.
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public class CommandDispatcher<S> {
	private final RootCommandNode<S> root = new RootCommandNode<>();

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	public RootCommandNode<S> getRoot() {
		return root;
	}

	/** Walks the tree along the input: literals first, then arguments; the last node reached must be executable. */
	public int execute(String input, S source) throws CommandSyntaxException {
		StringReader reader = new StringReader(input);
		Map<String, Object> arguments = new LinkedHashMap<>();
		CommandNode<S> node = root;
		CommandSyntaxException argumentError = null;
		while (reader.canRead()) {
			if (node != root) {
				if (reader.peek() != ' ')
					throw new CommandSyntaxException("Incorrect argument for command", reader);
				reader.skip();
			}
			CommandNode<S> next = null;
			int start = reader.getCursor();
			// This takes the first child that parses, literals before arguments, and never
			// backtracks if a later word then fails. Real brigadier parses every relevant child
			// and keeps the best full parse.
			for (boolean literals : new boolean[]{true, false}) {
				for (CommandNode<S> child : node.getChildren()) {
					if ((child instanceof LiteralCommandNode) != literals || !child.canUse(source))
						continue;
					reader.setCursor(start);
					Map<String, Object> tried = new LinkedHashMap<>(arguments);
					try {
						if (child.parse(reader, tried)) {
							arguments = tried;
							next = child;
							break;
						}
					} catch (CommandSyntaxException e) {
						argumentError = e;
					}
				}
				if (next != null)
					break;
			}
			if (next == null) {
				if (argumentError != null)
					throw argumentError;
				reader.setCursor(start);
				throw new CommandSyntaxException(node == root ? "Unknown or incomplete command" : "Incorrect argument for command", reader);
			}
			node = next;
		}
		if (node == root || node.getCommand() == null)
			throw new CommandSyntaxException("Unknown or incomplete command", reader);
		return node.getCommand().run(new CommandContext<>(source, input, arguments));
	}
}
