/*
 * Adds 20 to hunpo on each call while hunpo is below zuida_hunpo. Nothing caps the result, so
 * hunpo 95 with zuida_hunpo 100 becomes 115.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class DingHunXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo) < ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo)) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo + 20;
				_vars.markSyncDirty();
			}
		}
	}
}
