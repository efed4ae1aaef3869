/*
 * Converts the liupai_dandao counter from an entity's PLAYER_VARIABLES attachment into a prefixed
 * tier string. The counter is checked against ascending inclusive bounds, and the first bound it
 * fits picks one of eleven tier texts.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LiupaidandaoProcedure {
	public static String execute(Entity entity) {
		// A missing entity yields an empty string rather than a label.
		if (entity == null)
			return "";
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_dandao == 0) {
			// Exactly zero selects this first tier; replacing "**" with the tier text is the same
			// as using the text directly.
			return "\u4E39\u9053:" + ("**").replace("**", "\u65E0");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_dandao <= 100) {
			// A counter of exactly 100, like any negative counter, ends up here.
			return "\u4E39\u9053:" + ("**").replace("**", "\u666E\u901A");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_dandao <= 500) {
			return "\u4E39\u9053:" + ("**").replace("**", "\u51C6\u5927\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_dandao <= 1000) {
			return "\u4E39\u9053:" + ("**").replace("**", "\u5927\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_dandao <= 5000) {
			return "\u4E39\u9053:" + ("**").replace("**", "\u51C6\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_dandao <= 10000) {
			return "\u4E39\u9053:" + ("**").replace("**", "\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_dandao <= 50000) {
			return "\u4E39\u9053:" + ("**").replace("**", "\u51C6\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_dandao <= 100000) {
			return "\u4E39\u9053:" + ("**").replace("**", "\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_dandao <= 500000) {
			// Example: 100001 is just past the 100000 bound, so it lands in this tier, bounded by
			// 500000.
			return "\u4E39\u9053:" + ("**").replace("**", "\u51C6\u65E0\u4E0A\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_dandao <= 1000000) {
			return "\u4E39\u9053:" + ("**").replace("**", "\u65E0\u4E0A\u5927\u5B97\u5E08");
		} else {
			// Anything over 1000000 falls through to a single space after the prefix.
			return "\u4E39\u9053:" + ("**").replace("**", " ");
		}
	}
}
