/*
 * Sets the entity's shengchang_CD player variable to 0 and calls markSyncDirty; a null entity
 * leaves everything unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class SccdShengWuBeiGaiWuPinJiZhongProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.shengchang_CD = 0;
			_vars.markSyncDirty();
		}
	}
}
