/*
 * Stores 2 under the persistent key zhuanshu, sets nudaoxingji to 1 and flags it for sync, then
 * passes the entity to NudaozhurensuijiProcedure.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class XingJunYiShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("zhuanshu", 2);
		VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
		_vars.nudaoxingji = 1;
		_vars.markSyncDirty();
		NudaozhurensuijiProcedure.execute(entity);
	}
}
