package net.veldenia.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

public class Guzhenrenui1Procedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		{
			// Stores the command's "true_false" argument as the player's veldenia_ui flag, then
			// marks it for syncing.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.veldenia_ui = BoolArgumentType.getBool(arguments, "true_false");
			_vars.markSyncDirty();
		}
	}
}
