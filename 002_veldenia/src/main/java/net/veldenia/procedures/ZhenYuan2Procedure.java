/*
 * Command handler that adds the double argument "shu" to the zhenyuan of every entity matched by
 * the "name" selector, and marks each one's variables for syncing. A negative value lowers
 * zhenyuan. If resolving the selector throws CommandSyntaxException, no entity is changed and only
 * the stack trace is printed.
 */
package net.veldenia.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;

public class ZhenYuan2Procedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		try {
			for (Entity entityiterator : EntityArgument.getEntities(arguments, "name")) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
							+ DoubleArgumentType.getDouble(arguments, "shu");
					_vars.markSyncDirty();
				}
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
	}
}
