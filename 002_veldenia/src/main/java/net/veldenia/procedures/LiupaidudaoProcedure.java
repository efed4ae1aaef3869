/*
 * Builds the 毒道 rank text for a player from the liupai_dudao field of its PLAYER_VARIABLES
 * attachment. Tiers are tested in ascending order, and the method returns at the first inclusive
 * upper limit the value does not exceed.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LiupaidudaoProcedure {
	public static String execute(Entity entity) {
		// A null entity returns an empty string, without the 毒道: prefix.
		if (entity == null)
			return "";
		// Exact zero is checked first, so 0.0 gives 无 but 0.5 reaches the next test and gives 普通.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_dudao == 0.0) {
			return "毒道:" + "**".replace("**", "无");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_dudao <= 100) {
			return "毒道:" + "**".replace("**", "普通");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_dudao <= 500) {
			return "毒道:" + "**".replace("**", "准大师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_dudao <= 1000) {
			return "毒道:" + "**".replace("**", "大师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_dudao <= 5000) {
			return "毒道:" + "**".replace("**", "准宗师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_dudao <= 10000) {
			return "毒道:" + "**".replace("**", "宗师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_dudao <= 50000) {
			return "毒道:" + "**".replace("**", "准大宗师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_dudao <= 100000) {
			return "毒道:" + "**".replace("**", "大宗师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_dudao <= 500000) {
			return "毒道:" + "**".replace("**", "准无上大宗师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_dudao <= 1000000) {
			return "毒道:" + "**".replace("**", "无上大宗师");
		}
		// Values above 1000000, and NaN, fail every test and end with a single-space label.
		return "毒道:" + "**".replace("**", " ");
	}
}
