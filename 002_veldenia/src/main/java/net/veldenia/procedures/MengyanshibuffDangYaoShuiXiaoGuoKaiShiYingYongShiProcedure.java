/*
 * Raises hunpo_kangxing by 15 and marks the player variables for syncing;
 * MengyanshibuffDangXiaoGuoJieShuProcedure subtracts the same 15, so the two amounts must stay
 * equal.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class MengyanshibuffDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.hunpo_kangxing = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo_kangxing + 15;
			_vars.markSyncDirty();
		}
	}
}
