/*
 * Turns the liupai_bianhuadao counter in an entity's PLAYER_VARIABLES attachment into a display
 * string. The string is a fixed prefix plus one of eleven tier texts, chosen by testing the
 * counter against ascending thresholds until one matches.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LiupaibianhuadaoProcedure {
	public static String execute(Entity entity) {
		// A null entity gives an empty string, not even the prefix.
		if (entity == null)
			return "";
		// Only an exact zero matches here; a negative counter fails this test and lands in the
		// next tier, the one bounded by 100.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao == 0) {
			// Replacing "**" inside the literal "**" just yields the tier text, so every branch
			// returns the prefix followed by that text.
			return "\u53D8\u5316\u9053:" + ("**").replace("**", "\u65E0");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao <= 100) {
			return "\u53D8\u5316\u9053:" + ("**").replace("**", "\u666E\u901A");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao <= 500) {
			return "\u53D8\u5316\u9053:" + ("**").replace("**", "\u51C6\u5927\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao <= 1000) {
			// Bounds are inclusive and checked in order, so 750 misses 100 and 500 and stops here
			// at 1000.
			return "\u53D8\u5316\u9053:" + ("**").replace("**", "\u5927\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao <= 5000) {
			return "\u53D8\u5316\u9053:" + ("**").replace("**", "\u51C6\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao <= 10000) {
			return "\u53D8\u5316\u9053:" + ("**").replace("**", "\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao <= 50000) {
			return "\u53D8\u5316\u9053:" + ("**").replace("**", "\u51C6\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao <= 100000) {
			return "\u53D8\u5316\u9053:" + ("**").replace("**", "\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao <= 500000) {
			return "\u53D8\u5316\u9053:" + ("**").replace("**", "\u51C6\u65E0\u4E0A\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao <= 1000000) {
			return "\u53D8\u5316\u9053:" + ("**").replace("**", "\u65E0\u4E0A\u5927\u5B97\u5E08");
		} else {
			// Only counters above 1000000 reach this branch, which returns the prefix followed by
			// a single space.
			return "\u53D8\u5316\u9053:" + ("**").replace("**", " ");
		}
	}
}
