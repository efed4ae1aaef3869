/*
 * Returns true only when LianGuJinDu lies from 90 up to but excluding 100, so exactly 100 fails; a
 * null entity gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LianGuJinDu9Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 90 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu < 100);
	}
}
