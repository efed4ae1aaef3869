/*
 * Adds the /paimaihangshijian <ShiJian> command, which needs permission level 2, and passes the
 * source's level together with the parsed context to PaiMaiHangShiJian2Procedure.
 */
package net.veldenia.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.veldenia.procedures.PaiMaiHangShiJian2Procedure;
import net.minecraft.commands.Commands;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class PaiMaiHangShiJianCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// ShiJian takes any double; no range limit is set here.
		event.getDispatcher().register(Commands.literal("paimaihangshijian").requires(s -> s.hasPermission(2)).then(Commands.argument("ShiJian", DoubleArgumentType.doubleArg()).executes(arguments -> {
			// getLevel() is the server level of the command source, not of any target entity.
			PaiMaiHangShiJian2Procedure.execute(arguments.getSource().getLevel(), arguments);
			return 0;
		})));
	}
}
