/*
 * Returns true while gushi_xiulian_dangqian is below gushi_xiulian_jindu, and false when it equals
 * or exceeds it or when the entity is null.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class UixianshiwenyangProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).gushi_xiulian_dangqian) < (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).gushi_xiulian_jindu)) {
			return true;
		}
		return false;
	}
}
