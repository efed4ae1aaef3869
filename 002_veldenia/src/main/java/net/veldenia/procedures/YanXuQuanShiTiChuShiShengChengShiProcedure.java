/*
 * Sets 2 under the persistent key zhuanshu and sets nudaoxingji to 1 in the PlayerVariables
 * attachment, then hands the entity to NudaozhurensuijiProcedure.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class YanXuQuanShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// This writes the raw persistent tag, not the zhuanshu field of PlayerVariables that other
		// procedures read.
		entity.getPersistentData().putDouble("zhuanshu", 2);
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaoxingji = 1;
			_vars.markSyncDirty();
		}
		NudaozhurensuijiProcedure.execute(entity);
	}
}
