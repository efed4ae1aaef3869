/*
 * Returns whether nudaoxuanze5 is set in the player's variables, which is the flag
 * NuDaoXuanZe5Procedure flips.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class NuDaoXuanZe51Procedure {
	/**
	 * Reports the nudaoxuanze5 flag; a null entity reads as false.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze5) {
			return true;
		}
		return false;
	}
}
