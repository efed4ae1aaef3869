/*
 * Converts liupai_leidao from the entity's PLAYER_VARIABLES attachment into a label string: a
 * fixed prefix followed by one of eleven tiers. It reads the attachment without changing it,
 * fetching it again for each test. The thresholds ascend, and the first inclusive bound not
 * exceeded selects the text.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LiupaileidaoProcedure {
	public static String execute(Entity entity) {
		// With a null entity the method returns an empty string at once.
		if (entity == null)
			return "";
		// Exact zero is separated out first; the 100 bound below would otherwise claim it.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_leidao == 0) {
			// The replaced literal becomes the tier text alone.
			return "\u96F7\u9053:" + "**".replace("**", "\u65E0");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_leidao <= 100) {
			return "\u96F7\u9053:" + "**".replace("**", "\u666E\u901A");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_leidao <= 500) {
			return "\u96F7\u9053:" + "**".replace("**", "\u51C6\u5927\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_leidao <= 1000) {
			return "\u96F7\u9053:" + "**".replace("**", "\u5927\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_leidao <= 5000) {
			return "\u96F7\u9053:" + "**".replace("**", "\u51C6\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_leidao <= 10000) {
			return "\u96F7\u9053:" + "**".replace("**", "\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_leidao <= 50000) {
			return "\u96F7\u9053:" + "**".replace("**", "\u51C6\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_leidao <= 100000) {
			return "\u96F7\u9053:" + "**".replace("**", "\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_leidao <= 500000) {
			return "\u96F7\u9053:" + "**".replace("**", "\u51C6\u65E0\u4E0A\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_leidao <= 1000000) {
			return "\u96F7\u9053:" + "**".replace("**", "\u65E0\u4E0A\u5927\u5B97\u5E08");
		} else {
			return "\u96F7\u9053:" + "**".replace("**", " ");
		}
	}
}
