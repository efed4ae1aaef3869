/*
 * Returns true only when none of renwu1 to renwu5 holds 24 and rwdh is exactly 0. In that state,
 * the next call to Rw24Procedure raises rwdh instead of accepting the task. A null entity gives
 * false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw24dy1Procedure
{
	public static boolean execute(Entity entity)
	{
		if (entity == null)
			return false;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 24 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 24 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 24 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 24 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 24 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh == 0)
		{
			return true;
		}
		return false;
	}
}
