/*
 * Raises jieduan by one and flags the variables for sync, but only when it is already 1 or more;
 * for example, 2 becomes 3, while 0 stays 0.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class JiuChongJinLianZhenYuanDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan < 1)) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jieduan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + 1;
				_vars.markSyncDirty();
			}
		}
	}
}
