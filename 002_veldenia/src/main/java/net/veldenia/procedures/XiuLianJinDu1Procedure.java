/*
 * Sets the entity's gushi_xiulian_dangqian from the command's "XLJD" double argument and marks the
 * data for syncing.
 */
package net.veldenia.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

public class XiuLianJinDu1Procedure {

	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Brigadier's getDouble throws IllegalArgumentException if the command has no argument
			// named "XLJD".
			_vars.gushi_xiulian_dangqian = DoubleArgumentType.getDouble(arguments, "XLJD");
			_vars.markSyncDirty();
		}
	}
}
