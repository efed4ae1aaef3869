/*
 * Maps the liupai_bingdao counter from an entity's PLAYER_VARIABLES attachment to a prefixed tier
 * label. Each branch reads the attachment again and compares the counter with the next, larger
 * inclusive bound, so the first bound the counter fits decides the label.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LiupaibingdaoProcedure {
	public static String execute(Entity entity) {
		// With no entity there is nothing to read, so an empty string comes back.
		if (entity == null)
			return "";
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingdao == 0) {
			// A counter of exactly zero gets the first tier; the "**" replace only swaps in the
			// tier text.
			return "\u5175\u9053:" + ("**").replace("**", "\u65E0");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingdao <= 100) {
			return "\u5175\u9053:" + ("**").replace("**", "\u666E\u901A");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingdao <= 500) {
			// Example: 300 exceeds 100 but fits under 500, so this third tier is returned.
			return "\u5175\u9053:" + ("**").replace("**", "\u51C6\u5927\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingdao <= 1000) {
			return "\u5175\u9053:" + ("**").replace("**", "\u5927\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingdao <= 5000) {
			return "\u5175\u9053:" + ("**").replace("**", "\u51C6\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingdao <= 10000) {
			return "\u5175\u9053:" + ("**").replace("**", "\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingdao <= 50000) {
			return "\u5175\u9053:" + ("**").replace("**", "\u51C6\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingdao <= 100000) {
			return "\u5175\u9053:" + ("**").replace("**", "\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingdao <= 500000) {
			return "\u5175\u9053:" + ("**").replace("**", "\u51C6\u65E0\u4E0A\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingdao <= 1000000) {
			// A counter of exactly 1000000 still lands here because the bound is inclusive.
			return "\u5175\u9053:" + ("**").replace("**", "\u65E0\u4E0A\u5927\u5B97\u5E08");
		} else {
			// Past 1000000 there is no further tier, and the label ends in a single space.
			return "\u5175\u9053:" + ("**").replace("**", " ");
		}
	}
}
