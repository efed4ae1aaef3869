/*
 * Turns an entity's liupai_andao value into a display string: the 暗道 prefix followed by a tier
 * label chosen by the range the value falls in.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LiupaiandaoProcedure {
	/**
	 * A null entity gives an empty string instead of an exception, so the caller gets no prefix at
	 * all in that case.
	 */
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Only an exact 0 gives 无. The later bounds are inclusive upper limits tested in ascending
		// order, and ("**").replace("**", X) simply yields X. So negative values and anything up
		// to 100 give 普通, 100.5 gives 准大师, and 1000 still gives 大师.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_andao) == 0) {
			return ("暗道:" + (("**").replace("**", "无")));
		} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_andao) <= 100) {
			return ("暗道:" + (("**").replace("**", "普通")));
		} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_andao) <= 500) {
			return ("暗道:" + (("**").replace("**", "准大师")));
		} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_andao) <= 1000) {
			return ("暗道:" + (("**").replace("**", "大师")));
		} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_andao) <= 5000) {
			return ("暗道:" + (("**").replace("**", "准宗师")));
		} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_andao) <= (10000)) {
			return ("暗道:" + (("**").replace("**", "宗师")));
		} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_andao) <= (50000)) {
			return ("暗道:" + (("**").replace("**", "准大宗师")));
		} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_andao) <= (100000)) {
			return ("暗道:" + (("**").replace("**", "大宗师")));
		} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_andao) <= (500000)) {
			return ("暗道:" + (("**").replace("**", "准无上大宗师")));
		} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_andao) <= (1000000)) {
			// Values above 1000000 fall through to the final else, whose label is a single space,
			// so the result is the prefix followed by a space.
			return ("暗道:" + (("**").replace("**", "无上大宗师")));
		} else
			return ("暗道:" + (("**").replace("**", " ")));
	}
}
