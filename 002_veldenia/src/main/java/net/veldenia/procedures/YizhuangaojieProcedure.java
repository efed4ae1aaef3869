/*
 * Returns true only when zhuanshu is 1 and jieduan is exactly 3; a null entity or any other values
 * give false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class YizhuangaojieProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan == 3) {
			return true;
		}
		return false;
	}
}
