/*
 * Converts the liupai_fengdao field of the player's PLAYER_VARIABLES attachment into 风道: plus a
 * rank label. It uses ten ascending tiers, from 无 up to 无上大宗师, with inclusive upper limits and a
 * single-space fallback.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LiupaifengdaoProcedure {
	public static String execute(Entity entity) {
		// A null entity gives an empty string rather than a prefixed label.
		if (entity == null)
			return "";
		// Only an exact 0.0 maps to 无; any other value at or below 100, negatives included, falls
		// to 普通.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_fengdao == 0.0) {
			return "风道:" + "**".replace("**", "无");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_fengdao <= 100) {
			return "风道:" + "**".replace("**", "普通");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_fengdao <= 500) {
			return "风道:" + "**".replace("**", "准大师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_fengdao <= 1000) {
			return "风道:" + "**".replace("**", "大师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_fengdao <= 5000) {
			return "风道:" + "**".replace("**", "准宗师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_fengdao <= 10000) {
			return "风道:" + "**".replace("**", "宗师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_fengdao <= 50000) {
			return "风道:" + "**".replace("**", "准大宗师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_fengdao <= 100000) {
			return "风道:" + "**".replace("**", "大宗师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_fengdao <= 500000) {
			return "风道:" + "**".replace("**", "准无上大宗师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_fengdao <= 1000000) {
			return "风道:" + "**".replace("**", "无上大宗师");
		}
		// Reached when the value exceeds 1000000 or is NaN, which fails every comparison.
		return "风道:" + "**".replace("**", " ");
	}
}
