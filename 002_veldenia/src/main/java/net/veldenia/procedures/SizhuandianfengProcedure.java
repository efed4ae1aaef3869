/*
 * Returns true when zhuanshu is exactly 4 and jieduan is 4 or more, so jieduan 4 and 7 both pass;
 * a null entity returns false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class SizhuandianfengProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan >= 4) {
			return true;
		}
		return false;
	}
}
