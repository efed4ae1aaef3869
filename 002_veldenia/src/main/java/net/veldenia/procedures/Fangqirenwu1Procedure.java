/*
 * Resets the entity's renwu1 variable to 0 and calls markSyncDirty after the write; a null entity
 * is ignored.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Fangqirenwu1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.renwu1 = 0;
			_vars.markSyncDirty();
		}
	}
}
