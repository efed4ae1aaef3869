/*
 * Gives a newly spawned entity a persistent zhuanshu of 1 and sets its nudaoxingji player variable
 * to 1, marking that variable for sync.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class HongXiongShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("zhuanshu", 1);
		{
			double _setval = 1d;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxingji = _setval;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
		}
	}
}
