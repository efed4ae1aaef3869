/*
 * Sets kongqiao from zuida_zhenyuan by inclusive band: 800 to 990 gives 2, 600 to 790 gives 1, and
 * 400 to 590 gives 5. Values in the gaps, such as 795 or 995, and values outside 400 to 990 leave
 * kongqiao unchanged. The bands do not overlap, so at most one assignment happens per call.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class ZhenyuanliangzengzhangProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan <= 990
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan >= 800) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.kongqiao = 2;
				_vars.markSyncDirty();
			}
		}
		// Every band is re-read from the live variables, but since only kongqiao is written, the
		// earlier assignment cannot shift which band matches.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan <= 790
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan >= 600) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.kongqiao = 1;
				_vars.markSyncDirty();
			}
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan <= 590
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan >= 400) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.kongqiao = 5;
				_vars.markSyncDirty();
			}
		}
	}
}
