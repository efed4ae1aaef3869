/*
 * Turns the player variable liupai_shidao of an entity into a label string. The label is a fixed
 * prefix plus the text of one tier, picked by upper bounds checked in ascending order. A null
 * entity gives the empty string.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LiupaishidaoProcedure {
	/**
	 * The bounds are inclusive and the first match wins. For example, 100 gets the second tier,
	 * 101 the third, 1000000 the last named tier, and 1000001 falls through to the final return.
	 */
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Only exactly 0 takes the first tier. Any other value at or below 100, a negative one
		// included, takes the next branch.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shidao == 0) {
			// replace("**", X) on the literal "**" simply yields X. The result is the prefix
			// followed by the tier text.
			return ("\u98df\u9053:" + (("**").replace("**", "\u65E0")));
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shidao <= 100) {
			return ("\u98df\u9053:" + (("**").replace("**", "\u666E\u901A")));
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shidao <= 500) {
			return ("\u98df\u9053:" + (("**").replace("**", "\u51C6\u5927\u5E08")));
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shidao <= 1000) {
			return ("\u98df\u9053:" + (("**").replace("**", "\u5927\u5E08")));
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shidao <= 5000) {
			return ("\u98df\u9053:" + (("**").replace("**", "\u51C6\u5B97\u5E08")));
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shidao <= 10000) {
			return ("\u98df\u9053:" + (("**").replace("**", "\u5B97\u5E08")));
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shidao <= 50000) {
			return ("\u98df\u9053:" + (("**").replace("**", "\u51C6\u5927\u5B97\u5E08")));
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shidao <= 100000) {
			return ("\u98df\u9053:" + (("**").replace("**", "\u5927\u5B97\u5E08")));
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shidao <= 500000) {
			return ("\u98df\u9053:" + (("**").replace("**", "\u51C6\u65E0\u4E0A\u5927\u5B97\u5E08")));
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shidao <= 1000000) {
			return ("\u98df\u9053:" + (("**").replace("**", "\u65E0\u4E0A\u5927\u5B97\u5E08")));
		}
		// Values above 1000000 reach this line, so the label ends in a single space instead of a
		// tier name.
		return ("\u98df\u9053:" + (("**").replace("**", " ")));
	}
}
