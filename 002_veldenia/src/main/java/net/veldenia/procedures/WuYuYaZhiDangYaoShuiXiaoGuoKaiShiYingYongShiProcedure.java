/*
 * Subtracts one from the entity's zhuanshu attachment value and calls markSyncDirty;
 * WuYuYaZhiDangXiaoGuoJieShuProcedure adds the one back.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class WuYuYaZhiDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.zhuanshu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu - 1);
			_vars.markSyncDirty();
		}
	}
}
