/*
 * Returns true only when rwdh is 1 and renwu1 to renwu5 in the entity's player variables are not
 * all 17; a null entity gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw17dy2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// With all five slots at 17, the left side of the OR is true, so the result is false even
		// when rwdh is 1.
		return !(((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 17
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 17
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 17
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 17
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 17)
				|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh != 1);
	}
}
