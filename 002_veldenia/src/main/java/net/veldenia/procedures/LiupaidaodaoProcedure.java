/*
 * Produces a label for the liupai_daodao counter stored in an entity's PLAYER_VARIABLES
 * attachment. Each branch fetches the attachment anew and compares the counter with the next
 * inclusive bound, so the first match picks the tier text appended to the fixed prefix.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LiupaidaodaoProcedure {
	public static String execute(Entity entity) {
		// A null entity short-circuits to an empty string before any getData call.
		if (entity == null)
			return "";
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_daodao == 0) {
			// Only a counter equal to zero maps to this tier.
			return "\u5200\u9053:" + ("**").replace("**", "\u65E0");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_daodao <= 100) {
			return "\u5200\u9053:" + ("**").replace("**", "\u666E\u901A");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_daodao <= 500) {
			// Example: 101 fails the 100 bound and fits under 500, so it gets this tier.
			return "\u5200\u9053:" + ("**").replace("**", "\u51C6\u5927\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_daodao <= 1000) {
			return "\u5200\u9053:" + ("**").replace("**", "\u5927\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_daodao <= 5000) {
			return "\u5200\u9053:" + ("**").replace("**", "\u51C6\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_daodao <= 10000) {
			return "\u5200\u9053:" + ("**").replace("**", "\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_daodao <= 50000) {
			// Example: 42000 passes the 10000 bound and fits under 50000, so it stops here.
			return "\u5200\u9053:" + ("**").replace("**", "\u51C6\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_daodao <= 100000) {
			return "\u5200\u9053:" + ("**").replace("**", "\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_daodao <= 500000) {
			return "\u5200\u9053:" + ("**").replace("**", "\u51C6\u65E0\u4E0A\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_daodao <= 1000000) {
			return "\u5200\u9053:" + ("**").replace("**", "\u65E0\u4E0A\u5927\u5B97\u5E08");
		} else {
			// Above 1000000 no tier matches, so the label ends in a single space.
			return "\u5200\u9053:" + ("**").replace("**", " ");
		}
	}
}
