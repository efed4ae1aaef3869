/*
 * Adds the /qiyunshuzhi <name> <shu> command, which needs permission level 2, and passes the whole
 * parsed context to QiyunshuzhiProcedure.
 */
package net.veldenia.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.veldenia.procedures.QiyunshuzhiProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class QiyunshuzhiCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// name takes an entity selector, so one call can match several entities; shu takes any
		// double with no bounds.
		event.getDispatcher().register(Commands.literal("qiyunshuzhi").requires(s -> s.hasPermission(2)).then(Commands.argument("name", EntityArgument.entities()).then(Commands.argument("shu", DoubleArgumentType.doubleArg()).executes(arguments -> {
			QiyunshuzhiProcedure.execute(arguments);
			// The command always reports 0 as its result, whatever the procedure did.
			return 0;
		}))));
	}
}
