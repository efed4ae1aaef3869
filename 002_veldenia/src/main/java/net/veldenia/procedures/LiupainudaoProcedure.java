/*
 * Converts one numeric field of the entity's PLAYER_VARIABLES attachment into a display string: a
 * fixed prefix label plus the tier label chosen by a zero test and then inclusive bounds of 100,
 * 500, 1000, 5000, 10,000, 50,000, 100,000, 500,000 and 1,000,000.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LiupainudaoProcedure {
	public static String execute(Entity entity) {
		// Returns the empty string for a null entity, so callers see no prefix.
		if (entity == null)
			return "";
		// Because the zero test uses equality and the next test is "at most 100", any negative
		// value lands in the second tier.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_nudao == 0) {
			return ("\u5974\u9053:" + "**".replace("**", "\u65e0"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_nudao <= 100) {
			return ("\u5974\u9053:" + "**".replace("**", "\u666e\u901a"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_nudao <= 500) {
			return ("\u5974\u9053:" + "**".replace("**", "\u51c6\u5927\u5e08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_nudao <= 1000) {
			return ("\u5974\u9053:" + "**".replace("**", "\u5927\u5e08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_nudao <= 5000) {
			return ("\u5974\u9053:" + "**".replace("**", "\u51c6\u5b97\u5e08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_nudao <= 10000) {
			return ("\u5974\u9053:" + "**".replace("**", "\u5b97\u5e08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_nudao <= 50000) {
			return ("\u5974\u9053:" + "**".replace("**", "\u51c6\u5927\u5b97\u5e08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_nudao <= 100000) {
			return ("\u5974\u9053:" + "**".replace("**", "\u5927\u5b97\u5e08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_nudao <= 500000) {
			return ("\u5974\u9053:" + "**".replace("**", "\u51c6\u65e0\u4e0a\u5927\u5b97\u5e08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_nudao <= 1000000) {
			return ("\u5974\u9053:" + "**".replace("**", "\u65e0\u4e0a\u5927\u5b97\u5e08"));
		} else {
			// Past 1,000,000 no tier applies, and the result is the prefix plus one space.
			return ("\u5974\u9053:" + "**".replace("**", " "));
		}
	}
}
