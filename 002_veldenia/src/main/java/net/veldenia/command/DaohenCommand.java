/*
 * Adds /daohen <daohen> <number> to the command tree each time commands are registered, and hands
 * the parsed context and the entity that ran it to Daohen2Procedure.
 */
package net.veldenia.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.veldenia.procedures.Daohen2Procedure;
import net.minecraft.commands.Commands;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class DaohenCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Permission level 2 or higher is required; daohen takes a single unquoted word and number
		// takes any double with no bounds.
		event.getDispatcher().register(Commands.literal("daohen").requires(s -> s.hasPermission(2)).then(Commands.argument("daohen", StringArgumentType.word()).then(Commands.argument("number", DoubleArgumentType.doubleArg()).executes(arguments -> {
			// getEntity() returns null when the console or a command block runs this, and that
			// null is passed on unchanged.
			Daohen2Procedure.execute(arguments, arguments.getSource().getEntity());
			return 0;
		}))));
	}
}
