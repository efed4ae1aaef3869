/*
 * Builds a display string from the entity's kongqiao value: a fixed prefix followed by one of six
 * labels chosen by that value.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class KongqiaoProcedure {
	/**
	 * Returns an empty string for a null entity.
	 */
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String description = "";
		// The branches map 3, 2, 1 or 4, 5–7 and 8–10 to the first five labels. Any other value,
		// such as 0, a negative number or 11, gets the sixth. Replacing "**" in "**" just yields
		// the label itself.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).kongqiao == 3) {
			description = "\u7a7a\u7a8d:" + "**".replace("**", "\u5341\u7edd\u4f53");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).kongqiao == 2) {
			description = "\u7a7a\u7a8d:" + "**".replace("**", "\u7532\u7b49");
		} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).kongqiao == 1) || ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).kongqiao == 4)) {
			description = "\u7a7a\u7a8d:" + "**".replace("**", "\u4e59\u7b49");
		} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).kongqiao >= 5) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).kongqiao <= 7)) {
			description = "\u7a7a\u7a8d:" + "**".replace("**", "\u4e19\u7b49");
		} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).kongqiao >= 8) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).kongqiao <= 10)) {
			description = "\u7a7a\u7a8d:" + "**".replace("**", "\u4e01\u7b49");
		} else {
			description = "\u7a7a\u7a8d:" + "**".replace("**", "\u672a\u5f00\u7a8d");
		}
		return description;
	}
}
