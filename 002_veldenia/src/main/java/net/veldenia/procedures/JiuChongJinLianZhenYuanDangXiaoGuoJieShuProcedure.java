package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class JiuChongJinLianZhenYuanDangXiaoGuoJieShuProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Lowers jieduan by one when the effect ends, if it is above zero. markSyncDirty flags the variables for
			// syncing.
			if (_vars.jieduan > 0) {
				_vars.jieduan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan - 1;
				_vars.markSyncDirty();
			}
		}
	}
}
