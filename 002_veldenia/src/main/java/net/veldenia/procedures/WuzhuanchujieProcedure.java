/*
 * Returns true only when the entity's stored zhuanshu is 5 and jieduan is 1, and returns false for
 * a null entity.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class WuzhuanchujieProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan == 1)) {
			return true;
		}
		return false;
	}
}
