/*
 * Returns true when rwdh is exactly 1, unless all five slots hold 24. With rwdh 1 and no slot at
 * 24, the next call to Rw24Procedure accepts the task. A null entity gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw24dy2Procedure
{
	public static boolean execute(Entity entity)
	{
		if (entity == null)
			return false;
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 24 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 24 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 24 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 24 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 24 || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh != 1))
		{
			return false;
		}
		return true;
	}
}
