/*
 * Ignores a null entity; otherwise it stores 1 under the persistent-data key zhuanshu, sets
 * nudaoxingji to 1 in PLAYER_VARIABLES, flags it for sync and then passes the entity on to
 * NudaozhurensuijiProcedure.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class BingJiaoShaShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("zhuanshu", 1);
		entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxingji = 1;
		entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
		NudaozhurensuijiProcedure.execute(entity);
	}
}
