/*
 * Builds a display label from the entity's liupai_yingdao value in its PLAYER_VARIABLES
 * attachment: a fixed prefix with a colon, followed by a tier word chosen by comparing the value
 * against ascending inclusive upper limits from 0 up to 1000000.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LiupaiyingdaoProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Only exactly zero selects this first tier; the field is fetched again through getData in
		// every later test.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yingdao == 0) {
			// Replacing the whole "**" literal just returns the replacement, so the result is the
			// prefix plus the tier word.
			return ("\u5F71\u9053:" + "**".replace("**", "\u65E0"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yingdao <= 100) {
			return ("\u5F71\u9053:" + "**".replace("**", "\u666E\u901A"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yingdao <= 500) {
			return ("\u5F71\u9053:" + "**".replace("**", "\u51C6\u5927\u5E08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yingdao <= 1000) {
			return ("\u5F71\u9053:" + "**".replace("**", "\u5927\u5E08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yingdao <= 5000) {
			// Earlier tests already failed, so reaching here means the value is above 1000 and at
			// most 5000; 3000 returns this tier.
			return ("\u5F71\u9053:" + "**".replace("**", "\u51C6\u5B97\u5E08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yingdao <= 10000) {
			return ("\u5F71\u9053:" + "**".replace("**", "\u5B97\u5E08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yingdao <= 50000) {
			return ("\u5F71\u9053:" + "**".replace("**", "\u51C6\u5927\u5B97\u5E08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yingdao <= 100000) {
			return ("\u5F71\u9053:" + "**".replace("**", "\u5927\u5B97\u5E08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yingdao <= 500000) {
			return ("\u5F71\u9053:" + "**".replace("**", "\u51C6\u65E0\u4E0A\u5927\u5B97\u5E08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yingdao <= 1000000) {
			return ("\u5F71\u9053:" + "**".replace("**", "\u65E0\u4E0A\u5927\u5B97\u5E08"));
		}
		// Anything above 1000000 falls through to the prefix followed by a single space.
		return ("\u5F71\u9053:" + "**".replace("**", " "));
	}
}
