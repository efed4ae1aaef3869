/*
 * Maps the qiyun value in the entity's PLAYER_VARIABLES data to a label made of the "气运:" prefix
 * and one of six tier names for positive values. Zero and negative values give "无", and a null
 * entity gives an empty string.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Uiqiyun2Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Each band is open below and closed above: above 100 gives the bracketed name, then
		// (80,100], (60,80], and so on down to (0,20]. For example, 80 lands in the 吉星高照 branch
		// and 81 in 鸿运齐天.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun > 100) {
			return (("气运:" + ("**")).replace("**", "<鸿运齐天>"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun > 80)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun <= 100)) {
			return (("气运:" + ("**")).replace("**", "鸿运齐天"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun > 60)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun <= 80)) {
			return (("气运:" + ("**")).replace("**", "吉星高照"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun > 40)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun <= 60)) {
			return (("气运:" + ("**")).replace("**", "时运亨通"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun > 20)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun <= 40)) {
			return (("气运:" + ("**")).replace("**", "天随人愿"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun > 0)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun <= 20)) {
			return (("气运:" + ("**")).replace("**", "时来运转"));
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun == 0) {
			return (("气运:" + ("**")).replace("**", "无"));
		}
		return (("气运:" + ("**")).replace("**", "无"));
	}
}
