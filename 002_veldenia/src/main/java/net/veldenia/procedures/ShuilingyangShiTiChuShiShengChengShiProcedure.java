/*
 * Sets up an entity by storing 1 under the "zhuanshu" key of its persistent data and setting
 * nudaoxingji to 1, then flags variables for sync.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class ShuilingyangShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("zhuanshu", 1);
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji = 1;
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
	}
}
