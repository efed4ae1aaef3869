/*
 * Builds a display string for liupai_jindao2, read from the entity's PLAYER_VARIABLES attachment:
 * a fixed prefix followed by one of eleven tier labels. Nothing is written back. Each comparison
 * fetches the attachment again, and the ascending inclusive bounds are checked in turn until one
 * is not exceeded.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Liupaijindao2Procedure {
	public static String execute(Entity entity) {
		// A null entity returns an empty string rather than a labelled one.
		if (entity == null)
			return "";
		// Zero gets its own label, so it has to come before the 100 bound below.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao2 == 0) {
			// The replace on the literal evaluates to the tier text alone.
			return "\u7981\u9053:" + "**".replace("**", "\u65E0");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao2 <= 100) {
			return "\u7981\u9053:" + "**".replace("**", "\u666E\u901A");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao2 <= 500) {
			return "\u7981\u9053:" + "**".replace("**", "\u51C6\u5927\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao2 <= 1000) {
			return "\u7981\u9053:" + "**".replace("**", "\u5927\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao2 <= 5000) {
			return "\u7981\u9053:" + "**".replace("**", "\u51C6\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao2 <= 10000) {
			return "\u7981\u9053:" + "**".replace("**", "\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao2 <= 50000) {
			return "\u7981\u9053:" + "**".replace("**", "\u51C6\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao2 <= 100000) {
			return "\u7981\u9053:" + "**".replace("**", "\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao2 <= 500000) {
			return "\u7981\u9053:" + "**".replace("**", "\u51C6\u65E0\u4E0A\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao2 <= 1000000) {
			return "\u7981\u9053:" + "**".replace("**", "\u65E0\u4E0A\u5927\u5B97\u5E08");
		} else {
			return "\u7981\u9053:" + "**".replace("**", " ");
		}
	}
}
