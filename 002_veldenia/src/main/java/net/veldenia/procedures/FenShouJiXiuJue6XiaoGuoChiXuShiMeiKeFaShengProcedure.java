/*
 * Counts calls in the entity's persistent data. On every 20th call it resets the counter and
 * lowers shouyuan in PLAYER_VARIABLES by 0.9 when tizhi is 2, or by 0.3 otherwise.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class FenShouJiXiuJue6XiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			// A missing key reads as 0, so the first call stores 1 and the reset fires on the 20th
			// call.
			entity.getPersistentData().putDouble("\u711a\u5bff\u75be\u4fee\u51b3ke", ((entity.getPersistentData().getDouble("\u711a\u5bff\u75be\u4fee\u51b3ke")) + 1));
			if (entity.getPersistentData().getDouble("\u711a\u5bff\u75be\u4fee\u51b3ke") >= 20) {
				{
					entity.getPersistentData().putDouble("\u711a\u5bff\u75be\u4fee\u51b3ke", 0);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tizhi == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.shouyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).shouyuan - 0.9;
						_vars.markSyncDirty();
					}
				} else {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.shouyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).shouyuan - 0.3;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}
