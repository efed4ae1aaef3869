/*
 * Adds the /smz <name> <shu> command, which needs permission level 2, and passes the whole parsed
 * context to Smz1Procedure.
 */
package net.veldenia.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.veldenia.procedures.Smz1Procedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class SmzCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// name takes an entity selector, so one call can match several entities; shu takes any
		// double with no bounds.
		event.getDispatcher().register(Commands.literal("smz").requires(s -> s.hasPermission(2)).then(Commands.argument("name", EntityArgument.entities()).then(Commands.argument("shu", DoubleArgumentType.doubleArg()).executes(arguments -> {
			Smz1Procedure.execute(arguments);
			// The command always reports 0 as its result, whatever the procedure did.
			return 0;
		}))));
	}
}
