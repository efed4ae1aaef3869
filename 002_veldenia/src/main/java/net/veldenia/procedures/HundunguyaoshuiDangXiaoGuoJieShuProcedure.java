/*
 * Subtracts 5 from the entity's hunpo_kangxing and marks the player variables dirty; nothing
 * clamps the result, so each extra call lowers it by another 5.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class HundunguyaoshuiDangXiaoGuoJieShuProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The start procedure adds 5 to hunpo_kangxing.
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.hunpo_kangxing = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing - 5;
			_vars.markSyncDirty();
		}
	}
}
