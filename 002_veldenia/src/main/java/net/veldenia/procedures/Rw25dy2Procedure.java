/*
 * Tests rwdh equal to 1 together with the five renwu slots; a null entity gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw25dy2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The OR group is false only when all five slots equal 25, so slots 25, 25, 25, 25, 3 with
		// rwdh 1 return true.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 != 25
				|| entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 != 25
				|| entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 != 25
				|| entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 != 25
				|| entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 != 25)
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh == 1) {
			return true;
		}
		return false;
	}
}
