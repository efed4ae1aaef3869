/*
 * Formats liupai_jindao from the entity's PLAYER_VARIABLES attachment as a prefix plus one of
 * eleven tier labels. The attachment is read once per comparison and never modified. Because the
 * bounds ascend and each is inclusive, the first one the value does not exceed decides the label.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LiupaijindaoProcedure {
	public static String execute(Entity entity) {
		// A missing entity yields an empty string.
		if (entity == null)
			return "";
		// This test must precede the 100 bound, since zero would otherwise qualify there too.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao == 0) {
			// The replace call just produces the tier text that follows the prefix.
			return "\u91D1\u9053:" + "**".replace("**", "\u65E0");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao <= 100) {
			return "\u91D1\u9053:" + "**".replace("**", "\u666E\u901A");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao <= 500) {
			return "\u91D1\u9053:" + "**".replace("**", "\u51C6\u5927\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao <= 1000) {
			return "\u91D1\u9053:" + "**".replace("**", "\u5927\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao <= 5000) {
			return "\u91D1\u9053:" + "**".replace("**", "\u51C6\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao <= 10000) {
			return "\u91D1\u9053:" + "**".replace("**", "\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao <= 50000) {
			return "\u91D1\u9053:" + "**".replace("**", "\u51C6\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao <= 100000) {
			return "\u91D1\u9053:" + "**".replace("**", "\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao <= 500000) {
			return "\u91D1\u9053:" + "**".replace("**", "\u51C6\u65E0\u4E0A\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao <= 1000000) {
			return "\u91D1\u9053:" + "**".replace("**", "\u65E0\u4E0A\u5927\u5B97\u5E08");
		} else {
			return "\u91D1\u9053:" + "**".replace("**", " ");
		}
	}
}
