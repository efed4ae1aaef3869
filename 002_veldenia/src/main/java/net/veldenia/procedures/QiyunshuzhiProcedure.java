/*
 * Command handler that writes a number into two attachment fields, qiyun and qiyun_shangxian, of
 * every entity selected by the "name" argument. Both fields get the same value from the "shu"
 * argument, and each write is marked for syncing.
 */
package net.veldenia.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;

public class QiyunshuzhiProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		try {
			for (Entity entityiterator : EntityArgument.getEntities(arguments, "name")) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.qiyun = DoubleArgumentType.getDouble(arguments, "shu");
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.qiyun_shangxian = DoubleArgumentType.getDouble(arguments, "shu");
					_vars.markSyncDirty();
				}
			}
		} catch (CommandSyntaxException e) {
			// Of these calls, only EntityArgument.getEntities declares CommandSyntaxException. It
			// throws before the loop starts, so no entity has changed when this is printed.
			e.printStackTrace();
		}
	}
}
