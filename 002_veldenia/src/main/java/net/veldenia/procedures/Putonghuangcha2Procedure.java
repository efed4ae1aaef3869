/*
 * Adds a flat 10 to the entity's jingli player variable and marks the variables for sync; no upper
 * limit is checked.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Putonghuangcha2Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.jingli = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli) + 10);
			_vars.markSyncDirty();
		}
	}
}
