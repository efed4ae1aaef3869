/*
 * Builds a countdown label for the auction house from tick counters, dividing by 20 to show
 * seconds with no decimal places. A non-negative player counter shows the auction time remaining.
 * A negative one shows time until opening, counted from 12000, when the world counter is negative,
 * and otherwise shows intermission time counted from 200.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ShiJian1Procedure {
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return "";
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_ShiJian >= 0) {
			return "拍卖剩余时间:" + new DecimalFormat("##").format(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_ShiJian / 20);
		} else {
			if ((VeldeniaModVariables.MapVariables.get(world).PaiMaiHangShiJian < 0)) {
				// For example, a player counter of -2000 gives (12000 - 2000) / 20 = 500.
				return "拍卖行开放时间:" + new DecimalFormat("##").format((12000 - Math.abs((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_ShiJian)) / 20);
			} else {
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_ShiJian < 0) {
					return "中场休息时间:" + new DecimalFormat("##").format((200 - Math.abs((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_ShiJian)) / 20);
				} else {
					return "拍卖剩余时间:" + new DecimalFormat("##").format(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_ShiJian / 20);
				}
			}
		}
	}
}
