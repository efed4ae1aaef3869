/*
 * Sets the entity's rwdh player variable to 0.0 and marks the variables for syncing; a null entity
 * is ignored.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class GuanbishiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.rwdh = 0.0;
			_vars.markSyncDirty();
		}
	}
}
