/*
 * Applies a command's number to each targeted entity. For every entity matched by the "name"
 * selector, it sets both hunpo and zuida_hunpo to the "shu" argument and marks them for client
 * sync.
 */
package net.veldenia.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;

public class Hunpo2Procedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		try {
			// A CommandSyntaxException while resolving the selector or reading "shu" stops the
			// loop and is printed, with no feedback to the command sender.
			for (Entity entityiterator : EntityArgument.getEntities(arguments, "name")) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.hunpo = DoubleArgumentType.getDouble(arguments, "shu");
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zuida_hunpo = DoubleArgumentType.getDouble(arguments, "shu");
					_vars.markSyncDirty();
				}
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
	}
}
