/*
 * Adds /yali <Yali>, which needs permission level 2, and passes the parsed context and the entity
 * that ran it to Yali5Procedure.
 */
package net.veldenia.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.veldenia.procedures.Yali5Procedure;
import net.minecraft.commands.Commands;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class YaliCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Yali takes any double with no bounds, and there is no target argument.
		event.getDispatcher().register(Commands.literal("yali").requires(s -> s.hasPermission(2)).then(Commands.argument("Yali", DoubleArgumentType.doubleArg()).executes(arguments -> {
			// getEntity() is null for a console or command-block source.
			Yali5Procedure.execute(arguments, arguments.getSource().getEntity());
			return 0;
		})));
	}
}
