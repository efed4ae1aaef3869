/*
 * Adds the /liupai <name> <liupai> <number> branch, which hands the whole parsed context to
 * Liupai1Procedure; the target entities, the word and the value all reach the procedure only
 * through that context.
 */
package net.veldenia.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.veldenia.procedures.Liupai1Procedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class LiupaiCommand {
	// liupaireader registers a bare /liupai as well. The trees merge: /liupai alone keeps listing,
	// /liupai <name> <liupai> <number> sets a value. The permission sits on the argument so the bare
	// command stays open to everyone.
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// name takes an entity selector that may match several entities, liupai takes one unquoted
		// word, and number takes any unbounded double.
		event.getDispatcher().register(Commands.literal("liupai").then(Commands.argument("name", EntityArgument.entities()).requires(s -> s.hasPermission(2)).then(Commands.argument("liupai", StringArgumentType.word()).then(Commands.argument("number", DoubleArgumentType.doubleArg()).executes(arguments -> {
			Liupai1Procedure.execute(arguments);
			// The command always reports 0 as its result, so execute store sees 0.
			return 0;
		})))));
	}
}
