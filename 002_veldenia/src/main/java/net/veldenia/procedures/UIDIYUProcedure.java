/*
 * Builds a region label from the di_yu player variable: a fixed prefix plus one of five region
 * names for the values 1 to 5, or a fallback name for any other value.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class UIDIYUProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).di_yu == 1) {
			// Replacing the whole "**" literal returns just the region text, so the result is the
			// prefix followed by that name.
			return "\u5730\u57df:" + "**".replace("**", "\u4e2d\u5dde");
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).di_yu == 2) {
			return "\u5730\u57df:" + "**".replace("**", "\u5317\u539f");
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).di_yu == 3) {
			return "\u5730\u57df:" + "**".replace("**", "\u5357\u7586");
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).di_yu == 4) {
			return "\u5730\u57df:" + "**".replace("**", "\u897f\u6f20");
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).di_yu == 5) {
			return "\u5730\u57df:" + "**".replace("**", "\u4e1c\u6d77");
		}
		// Any di_yu outside 1 to 5, such as 0 or 6, reaches this fallback; a null entity returns
		// an empty string instead.
		return "\u5730\u57df:" + "**".replace("**", "\u65e0");
	}
}
