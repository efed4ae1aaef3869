/*
 * Adds 5 to the entity's hunpo_kangxing each time it runs and marks the variables sync-dirty,
 * doing nothing for a null entity.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class HundunguyaoshuiDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.hunpo_kangxing = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing) + 5;
			_vars.markSyncDirty();
		}
	}
}
