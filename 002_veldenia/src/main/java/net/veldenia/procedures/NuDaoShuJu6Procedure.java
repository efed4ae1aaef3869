/*
 * Returns the nudaoxianshishuju6 string from the entity's PLAYER_VARIABLES attachment. It only
 * reads the field and marks nothing for sync.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

/**
 * A null entity yields an empty string instead of reading nudaoxianshishuju6.
 */
public class NuDaoShuJu6Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxianshishuju6;
	}
}
