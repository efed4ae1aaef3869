/*
 * Formats the player's breakthrough success chance as a label, built from four of its player
 * variables.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class TupochenggonglvProcedure {
	/**
	 * DecimalFormat "##.##" keeps at most two decimals and drops trailing zeros, so
	 * 70.00000000000001 prints as 70. Nothing clamps the value, so a sum above 1 prints as more
	 * than 100%.
	 */
	public static String execute(Entity entity) {
		// A null entity gives the empty string.
		if (entity == null)
			return "";
		// The chance UIxiuliananjianProcedure rolls for a breakthrough, 1 - 0.1z - 0.1z² + 0.001·renqi
		// + 0.0002·zuida_zhenyuan + 0.01·qiyun with z = zhuanshu, shown as a percentage: z=2, renqi
		// 0, zuida_zhenyuan 1000 and qiyun 10 give "成功率:70%".
		return "\u6210\u529F\u7387:" + new DecimalFormat("##.##").format((1 - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 0.1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renqi * 0.001
				- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 0.1
				+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan * 0.0002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).qiyun * 0.01) * 100) + "%";
	}
}
