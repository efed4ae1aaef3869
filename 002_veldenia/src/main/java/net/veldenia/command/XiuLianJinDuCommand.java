/*
 * Adds /xiulianjindu <XLJD>, which needs permission level 2, and passes the parsed context and the
 * entity that ran it to XiuLianJinDu1Procedure.
 */
package net.veldenia.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.veldenia.procedures.XiuLianJinDu1Procedure;
import net.minecraft.commands.Commands;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class XiuLianJinDuCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// XLJD takes any double with no bounds, and there is no target argument.
		event.getDispatcher().register(Commands.literal("xiulianjindu").requires(s -> s.hasPermission(2)).then(Commands.argument("XLJD", DoubleArgumentType.doubleArg()).executes(arguments -> {
			// getEntity() is null for a console or command-block source, and that null is passed
			// on unchanged.
			XiuLianJinDu1Procedure.execute(arguments, arguments.getSource().getEntity());
			return 0;
		})));
	}
}
