/*
 * Command handler that overwrites the entity's yali player variable with the command's double
 * argument and flags it for sync.
 */
package net.veldenia.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

public class Yali5Procedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// The name "Yali" must match the argument name used when the command is registered.
			// Brigadier throws if no argument has that name.
			_vars.yali = DoubleArgumentType.getDouble(arguments, "Yali");
			_vars.markSyncDirty();
		}
	}
}
