/*
 * Sets the player's LianGu flag to true and marks the variables for sync. It does nothing for a
 * null entity.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LGKEDangXiaoGuoJieShuProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The recipe steps that consume the inputs set GuFang and apply LGKE for 2 ticks; its end starts the refining they set up.
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.LianGu = true;
			_vars.markSyncDirty();
		}
	}
}
