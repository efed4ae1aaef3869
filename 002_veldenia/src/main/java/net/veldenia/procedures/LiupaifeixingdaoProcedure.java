/*
 * Produces the 飞行道 rank text for a player from the liupai_feixingdao field of its PLAYER_VARIABLES
 * attachment. Each branch reads that field again through getData, and the first tier that matches
 * returns.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LiupaifeixingdaoProcedure {
	/**
	 * Maps liupai_feixingdao to a rank label. Limits are inclusive, so 500 gives 准大师. The tiers
	 * stop at 1000000.
	 */
	public static String execute(Entity entity) {
		// With no entity there is nothing to read, so the result is an empty string with no 飞行道:
		// prefix.
		if (entity == null)
			return "";
		// Zero is matched exactly before any range, so only 0.0 gives 无, while 0.01 already counts
		// as 普通.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_feixingdao == 0.0) {
			// Each "**".replace("**", label) evaluates to the label itself, so the output is the
			// prefix followed directly by it, e.g. 飞行道:无.
			return "飞行道:" + "**".replace("**", "无");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_feixingdao <= 100) {
			return "飞行道:" + "**".replace("**", "普通");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_feixingdao <= 500) {
			return "飞行道:" + "**".replace("**", "准大师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_feixingdao <= 1000) {
			return "飞行道:" + "**".replace("**", "大师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_feixingdao <= 5000) {
			return "飞行道:" + "**".replace("**", "准宗师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_feixingdao <= 10000) {
			return "飞行道:" + "**".replace("**", "宗师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_feixingdao <= 50000) {
			return "飞行道:" + "**".replace("**", "准大宗师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_feixingdao <= 100000) {
			return "飞行道:" + "**".replace("**", "大宗师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_feixingdao <= 500000) {
			return "飞行道:" + "**".replace("**", "准无上大宗师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_feixingdao <= 1000000) {
			return "飞行道:" + "**".replace("**", "无上大宗师");
		}
		// Values above 1000000, or NaN, get a single-space label.
		return "飞行道:" + "**".replace("**", " ");
	}
}
