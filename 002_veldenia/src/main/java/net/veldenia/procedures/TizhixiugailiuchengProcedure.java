/*
 * Command step that stores the double argument named tizhi in the entity's tizhi player variable
 * and then calls markSyncDirty; a null entity changes nothing.
 */
package net.veldenia.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

public class TizhixiugailiuchengProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		{
			// getDouble throws if the command has no argument named tizhi.
			double _setval = DoubleArgumentType.getDouble(arguments, "tizhi");
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tizhi = _setval;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
		}
	}
}
