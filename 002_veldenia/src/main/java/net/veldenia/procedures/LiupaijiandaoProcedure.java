/*
 * Maps liupai_jiandao from the entity's PLAYER_VARIABLES attachment to a label string with a fixed
 * prefix and one of eleven tiers. It only reads the attachment, fetching it anew for every
 * comparison. Thresholds rise in order, and the first bound the value does not exceed picks the
 * tier.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LiupaijiandaoProcedure {
	public static String execute(Entity entity) {
		// Without an entity the result is an empty string, not a bare prefix.
		if (entity == null)
			return "";
		// The exact-zero check sits ahead of the 100 bound, which zero would otherwise satisfy.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao == 0) {
			// Replacing the whole literal leaves only the tier text after the prefix.
			return "\u5251\u9053:" + "**".replace("**", "\u65E0");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao <= 100) {
			return "\u5251\u9053:" + "**".replace("**", "\u666E\u901A");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao <= 500) {
			return "\u5251\u9053:" + "**".replace("**", "\u51C6\u5927\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao <= 1000) {
			return "\u5251\u9053:" + "**".replace("**", "\u5927\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao <= 5000) {
			return "\u5251\u9053:" + "**".replace("**", "\u51C6\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao <= 10000) {
			return "\u5251\u9053:" + "**".replace("**", "\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao <= 50000) {
			return "\u5251\u9053:" + "**".replace("**", "\u51C6\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao <= 100000) {
			return "\u5251\u9053:" + "**".replace("**", "\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao <= 500000) {
			return "\u5251\u9053:" + "**".replace("**", "\u51C6\u65E0\u4E0A\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao <= 1000000) {
			return "\u5251\u9053:" + "**".replace("**", "\u65E0\u4E0A\u5927\u5B97\u5E08");
		} else {
			return "\u5251\u9053:" + "**".replace("**", " ");
		}
	}
}
