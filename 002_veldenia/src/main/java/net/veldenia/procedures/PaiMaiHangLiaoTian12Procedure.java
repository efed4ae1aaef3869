/*
 * Returns the entity's PaiMaiHang_LiaoTian12 player variable unchanged, or an empty string for a
 * null entity.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class PaiMaiHangLiaoTian12Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_LiaoTian12;
	}
}
