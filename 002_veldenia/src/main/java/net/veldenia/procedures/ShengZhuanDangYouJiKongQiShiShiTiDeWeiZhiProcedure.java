/*
 * Moves zhuanshu by one in the PLAYER_VARIABLES attachment: up without shift while below 9, and
 * down with shift while above 0, so a value that starts in 0 to 9 stays there. Shift state is read
 * the same way in both checks, so at most one step applies per call.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class ShengZhuanDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu < 9 && !entity.isShiftKeyDown()) {
			{
				VeldeniaModVariables.PlayerVariables container = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				container.zhuanshu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu + 1.0;
				container.markSyncDirty();
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu > 0 && entity.isShiftKeyDown()) {
			{
				VeldeniaModVariables.PlayerVariables container = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				container.zhuanshu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu - 1.0;
				container.markSyncDirty();
			}
		}
	}
}
