/*
 * Returns true only for a non-null entity whose renwu1 through renwu5 all differ from 7.0 and
 * whose rwdh is exactly 0.0; a null entity gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw7dy1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Each slot is read afresh from the entity's PLAYER_VARIABLES data. One slot at 7.0, or
		// rwdh at 1.0, makes the result false.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 7.0)
				&& !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 7.0)
				&& !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 7.0)
				&& !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 7.0)
				&& !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 7.0)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh == 0.0) {
			return true;
		}
		return false;
	}
}
