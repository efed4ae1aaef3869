/*
 * Builds a label for the liupai_bingxuedao counter held in an entity's PLAYER_VARIABLES
 * attachment. The label is a fixed prefix plus the text of the first tier whose inclusive upper
 * bound holds the counter. The bounds run 0, 100, 500, 1000, 5000, 10000, 50000, 100000, 500000
 * and 1000000.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LiupaibingxuedaoProcedure {
	public static String execute(Entity entity) {
		// Returning an empty string keeps a null entity from reaching getData.
		if (entity == null)
			return "";
		// Zero is tested with equality, so any negative counter skips this tier and falls into the
		// next one.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingxuedao == 0) {
			return "\u51B0\u96EA\u9053:" + ("**").replace("**", "\u65E0");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingxuedao <= 100) {
			// The "**" literal is replaced whole, so the result is the prefix plus this tier text.
			return "\u51B0\u96EA\u9053:" + ("**").replace("**", "\u666E\u901A");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingxuedao <= 500) {
			return "\u51B0\u96EA\u9053:" + ("**").replace("**", "\u51C6\u5927\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingxuedao <= 1000) {
			return "\u51B0\u96EA\u9053:" + ("**").replace("**", "\u5927\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingxuedao <= 5000) {
			// Exactly 5000 stops here, since each bound is inclusive.
			return "\u51B0\u96EA\u9053:" + ("**").replace("**", "\u51C6\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingxuedao <= 10000) {
			return "\u51B0\u96EA\u9053:" + ("**").replace("**", "\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingxuedao <= 50000) {
			return "\u51B0\u96EA\u9053:" + ("**").replace("**", "\u51C6\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingxuedao <= 100000) {
			return "\u51B0\u96EA\u9053:" + ("**").replace("**", "\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingxuedao <= 500000) {
			// Example: 200000 exceeds 100000 and fits under 500000, so this tier is chosen.
			return "\u51B0\u96EA\u9053:" + ("**").replace("**", "\u51C6\u65E0\u4E0A\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingxuedao <= 1000000) {
			return "\u51B0\u96EA\u9053:" + ("**").replace("**", "\u65E0\u4E0A\u5927\u5B97\u5E08");
		} else {
			// Counters above 1000000 get only a space after the prefix.
			return "\u51B0\u96EA\u9053:" + ("**").replace("**", " ");
		}
	}
}
