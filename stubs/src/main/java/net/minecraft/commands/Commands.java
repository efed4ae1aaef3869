// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;

/** The server's command tree. The host's own (vanilla) commands are not rebuilt: a line that no mod registered is printed and reported unknown. */
public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	public CommandDispatcher<CommandSourceStack> getDispatcher() {
		return dispatcher;
	}

	/** Runs a command line, with or without its leading slash; failures go to the source, as the host does. */
	public void performPrefixedCommand(CommandSourceStack source, String command) {
		String line = command.startsWith("/") ? command.substring(1) : command;
		String literal = line.split(" ", 2)[0];
		if (dispatcher.getRoot().getChild(literal) == null) {
			System.out.println("[host] command not rebuilt: /" + line);
			source.sendFailure(Component.literal("Unknown or incomplete command: " + line));
			return;
		}
		try {
			dispatcher.execute(line, source);
		} catch (CommandSyntaxException e) {
			// Only the exception's message reaches the source; Minecraft also shows where in the
			// line parsing stopped.
			source.sendFailure(Component.literal(e.getMessage()));
		} catch (RuntimeException e) {
			source.sendFailure(Component.literal("An unexpected error occurred trying to execute that command: " + e));
		}
	}
}
