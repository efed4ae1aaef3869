/*
 * Resets the entity's LianGuChengGongLv player variable to 0 and flags it for sync; a null entity
 * is ignored.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LianguchenggonglvtishengShiTiSiWangShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.LianGuChengGongLv = 0;
			_vars.markSyncDirty();
		}
	}
}
