/*
 * Returns true when the entity's PaiMaiHang_ShiJian value is zero or more, and false for a null
 * entity or a negative value.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class QueRenJingJia2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_ShiJian >= 0)) == true) {
			return true;
		}
		return false;
	}
}
