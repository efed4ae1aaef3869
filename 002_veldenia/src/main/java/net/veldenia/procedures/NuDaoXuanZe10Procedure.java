/*
 * Flips the nudaoxuanze10 flag in the entity's PLAYER_VARIABLES and keeps nudaoshengjishuliang in
 * step with it. The attachment is marked for sync after each write. NuDaoXuanZe101Procedure reads
 * the same flag back.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class NuDaoXuanZe10Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Toggling only happens while nudaolanwei_10_1 is nonzero; otherwise nothing changes.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1 != 0) {
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze10) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Each flip moves nudaoshengjishuliang by one in step with the flag.
					// Deselecting and reselecting restores its prior value, e.g. 3 to 2 to 3.
					_vars.nudaoxuanze10 = false;
					_vars.nudaoshengjishuliang = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjishuliang - 1.0;
					_vars.markSyncDirty();
				}
			} else if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze10) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaoxuanze10 = true;
					_vars.nudaoshengjishuliang = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjishuliang + 1.0;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
