/*
 * Maps rwss to a text fragment for fewer cases than the previous chain. Only 2, 21, 23 and 24
 * yield text; 21 and 23 return the identical fragment.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Renwuxiangqing5Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 1) {
			return " ";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 2) {
			return "纨绔子弟。";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 3) {
			return " ";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 4) {
			return " ";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 21) {
			return "蛊。";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 23) {
			return "蛊。";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 24) {
			return "败！";
		}
		// Values 1, 3 and 4, and every unmatched value, end up as a single space here.
		return " ";
	}
}
