/*
 * Reads FengYuLou1_NeiRong5 from the entity's PLAYER_VARIABLES data; a null entity yields an empty
 * string.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class FYLRenWu6Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).FengYuLou1_NeiRong5;
	}
}
