/*
 * Turns liupai_liandao from the entity's PLAYER_VARIABLES attachment into a display string of a
 * fixed prefix and one of eleven tier labels. It is read-only and calls getData again for every
 * comparison. The bounds climb in order, and the first inclusive one the value stays within picks
 * the label.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LiupailiandaoProcedure {
	public static String execute(Entity entity) {
		// A null entity produces an empty string instead of any label.
		if (entity == null)
			return "";
		// Keep this zero test first, because zero also meets the 100 bound that follows.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao == 0) {
			// Replacing the entire literal returns just the tier text.
			return "\u70BC\u9053:" + "**".replace("**", "\u65E0");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao <= 100) {
			return "\u70BC\u9053:" + "**".replace("**", "\u666E\u901A");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao <= 500) {
			return "\u70BC\u9053:" + "**".replace("**", "\u51C6\u5927\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao <= 1000) {
			return "\u70BC\u9053:" + "**".replace("**", "\u5927\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao <= 5000) {
			return "\u70BC\u9053:" + "**".replace("**", "\u51C6\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao <= 10000) {
			return "\u70BC\u9053:" + "**".replace("**", "\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao <= 50000) {
			return "\u70BC\u9053:" + "**".replace("**", "\u51C6\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao <= 100000) {
			return "\u70BC\u9053:" + "**".replace("**", "\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao <= 500000) {
			return "\u70BC\u9053:" + "**".replace("**", "\u51C6\u65E0\u4E0A\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao <= 1000000) {
			return "\u70BC\u9053:" + "**".replace("**", "\u65E0\u4E0A\u5927\u5B97\u5E08");
		} else {
			return "\u70BC\u9053:" + "**".replace("**", " ");
		}
	}
}
