/*
 * Returns true only for a non-null entity whose renwu1 through renwu5 all differ from 9.0 and
 * whose rwdh is exactly 0.0; null gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw9dy1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// rwdh is tested last, so it only matters once every slot has been shown not to equal 9.0.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 9.0)
				&& !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 9.0)
				&& !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 9.0)
				&& !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 9.0)
				&& !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 9.0)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh == 0.0) {
			return true;
		}
		return false;
	}
}
