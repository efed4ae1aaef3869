/*
 * When the entity is hurt, credits the source with 1000 niantou and, on the server only, removes
 * the hurt entity; a null entity or source does nothing.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class KongNianShiTiShouShangShiProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		{
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.niantou = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou + 1000;
			_vars.markSyncDirty();
		}
		if (!entity.level().isClientSide())
			entity.discard();
	}
}
