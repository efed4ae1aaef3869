/*
 * Reports whether the player's LianGuJinDu is at least 100 and below 110: 100 and 109 give true,
 * 110 gives false, null entity false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LianGuJinDu10Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 100 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu < 110) {
			return true;
		} else {
			return false;
		}
	}
}
