/*
 * Returns true only when the kongqiao player variable of the given entity equals exactly 2, and
 * false for a null entity.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Uikongqiao2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao == 2) {
			return true;
		}
		return false;
	}
}
