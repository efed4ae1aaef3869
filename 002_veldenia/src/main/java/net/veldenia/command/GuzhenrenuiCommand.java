/*
 * Adds /guzhenrenui <true_false>, which passes the parsed context and the entity that ran it to
 * Guzhenrenui1Procedure.
 */
package net.veldenia.command;

import com.mojang.brigadier.arguments.BoolArgumentType;

import net.veldenia.procedures.Guzhenrenui1Procedure;
import net.minecraft.commands.Commands;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class GuzhenrenuiCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// No requires() check is set, so any command source may run this; true_false only parses
		// as true or false.
		event.getDispatcher().register(Commands.literal("guzhenrenui").then(Commands.argument("true_false", BoolArgumentType.bool()).executes(arguments -> {
			// getEntity() is null for a console or command-block source.
			Guzhenrenui1Procedure.execute(arguments, arguments.getSource().getEntity());
			return 0;
		})));
	}
}
