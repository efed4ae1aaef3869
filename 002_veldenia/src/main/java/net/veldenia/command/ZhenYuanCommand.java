/*
 * Registers the zhenyuan command for sources with permission level 2 or higher. It takes an entity
 * selector "name" and a double "shu", and runs only when both are given.
 */
package net.veldenia.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.veldenia.procedures.ZhenYuan2Procedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class ZhenYuanCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("zhenyuan").requires(s -> s.hasPermission(2)).then(Commands.argument("name", EntityArgument.entities()).then(Commands.argument("shu", DoubleArgumentType.doubleArg()).executes(arguments -> {
			// The whole parsed context is passed on, and 0 is returned whatever the procedure
			// does.
			ZhenYuan2Procedure.execute(arguments);
			return 0;
		}))));
	}
}
