/*
 * Turns the liupai_guangdao field of the player's PLAYER_VARIABLES attachment into 光道: plus a rank
 * label. It checks for zero first, then tests inclusive upper limits from 100 to 1000000 in order,
 * and the first one that holds returns.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LiupaiguangdaoProcedure {
	public static String execute(Entity entity) {
		// A null entity returns an empty string, not a 光道: label.
		if (entity == null)
			return "";
		// Zero is tested by exact equality, so only 0.0 yields 无; negative values skip this and
		// are caught by the <= 100 test as 普通.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_guangdao == 0.0) {
			return "光道:" + "**".replace("**", "无");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_guangdao <= 100) {
			return "光道:" + "**".replace("**", "普通");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_guangdao <= 500) {
			return "光道:" + "**".replace("**", "准大师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_guangdao <= 1000) {
			return "光道:" + "**".replace("**", "大师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_guangdao <= 5000) {
			return "光道:" + "**".replace("**", "准宗师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_guangdao <= 10000) {
			return "光道:" + "**".replace("**", "宗师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_guangdao <= 50000) {
			return "光道:" + "**".replace("**", "准大宗师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_guangdao <= 100000) {
			return "光道:" + "**".replace("**", "大宗师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_guangdao <= 500000) {
			return "光道:" + "**".replace("**", "准无上大宗师");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_guangdao <= 1000000) {
			return "光道:" + "**".replace("**", "无上大宗师");
		}
		// A single space is the label for values over 1000000 and for NaN.
		return "光道:" + "**".replace("**", " ");
	}
}
