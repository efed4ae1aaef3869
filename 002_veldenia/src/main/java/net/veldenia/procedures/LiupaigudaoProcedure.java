/*
 * Maps the capitalised Liupai_gudao field of the player's PLAYER_VARIABLES attachment to the text
 * 骨道: plus a rank label. Tiers run in ascending order with inclusive upper limits, and the first
 * match returns.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LiupaigudaoProcedure {
	public static String execute(Entity entity) {
		// A null entity yields an empty string, with no 骨道: prefix.
		if (entity == null)
			return "";
		// Exact zero is handled before the ranges, so 0.0 gives 无 while -3 or 0.2 fall through to
		// 普通.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao == 0.0) {
			return "骨道:" + "**".replace("**", "无");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao <= 100) {
			return "骨道:" + "**".replace("**", "普通");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao <= 500) {
			return "骨道:" + "**".replace("**", "准大师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao <= 1000) {
			return "骨道:" + "**".replace("**", "大师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao <= 5000) {
			return "骨道:" + "**".replace("**", "准宗师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao <= 10000) {
			return "骨道:" + "**".replace("**", "宗师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao <= 50000) {
			return "骨道:" + "**".replace("**", "准大宗师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao <= 100000) {
			return "骨道:" + "**".replace("**", "大宗师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao <= 500000) {
			return "骨道:" + "**".replace("**", "准无上大宗师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao <= 1000000) {
			return "骨道:" + "**".replace("**", "无上大宗师");
		}
		// Values above 1000000, and NaN, fail every comparison and get a single-space label.
		return "骨道:" + "**".replace("**", " ");
	}
}
