/*
 * Maps the entity's liupai_hundao value from its PLAYER_VARIABLES attachment to a display string
 * made of a fixed prefix and one of eleven tier labels. The value is only read, never written.
 * getData is called again for each test, and the ascending chain returns at the first bound the
 * value does not exceed.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LiupaihundaoProcedure {
	public static String execute(Entity entity) {
		// A null entity gets an empty string, without even the prefix.
		if (entity == null)
			return "";
		// Zero must be tested first, because it would otherwise also meet the 100 bound below.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_hundao == 0) {
			// The replace call returns the tier text itself, so each branch is just the prefix
			// joined to that text.
			return "\u9b42\u9053:" + "**".replace("**", "\u65E0");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_hundao <= 100) {
			return "\u9b42\u9053:" + "**".replace("**", "\u666E\u901A");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_hundao <= 500) {
			return "\u9b42\u9053:" + "**".replace("**", "\u51C6\u5927\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_hundao <= 1000) {
			return "\u9b42\u9053:" + "**".replace("**", "\u5927\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_hundao <= 5000) {
			return "\u9b42\u9053:" + "**".replace("**", "\u51C6\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_hundao <= 10000) {
			return "\u9b42\u9053:" + "**".replace("**", "\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_hundao <= 50000) {
			return "\u9b42\u9053:" + "**".replace("**", "\u51C6\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_hundao <= 100000) {
			return "\u9b42\u9053:" + "**".replace("**", "\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_hundao <= 500000) {
			return "\u9b42\u9053:" + "**".replace("**", "\u51C6\u65E0\u4E0A\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_hundao <= 1000000) {
			return "\u9b42\u9053:" + "**".replace("**", "\u65E0\u4E0A\u5927\u5B97\u5E08");
		} else {
			return "\u9b42\u9053:" + "**".replace("**", " ");
		}
	}
}
