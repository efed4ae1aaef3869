/*
 * Stores which of the five quest slots the player picked, copying that slot's quest id into rwss
 * and the slot number into rwzbxs in the synced player variables.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

/**
 * A click on a quest row of the quest log (RenWuGuiScreen's buttons 0 to 4 lie over the titles of slots 1 to 5). The
 * detail lines (Renwuxiangqing1–9) show the quest whose id rwss holds, and the coordinate button (Xianshizuobiao) the
 * position stored for slot rwzbxs; nothing else writes either, and the log's opening clears rwss.
 */
public class RenWuGuiXuanZeProcedure {
	public static void execute(Entity entity, int slot) {
		if (entity == null)
			return;
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// slot must be 1-5: slot 3 selects renwu3, and 0 or 6 throws
			// ArrayIndexOutOfBoundsException.
			_vars.rwss = new double[] {_vars.renwu1, _vars.renwu2, _vars.renwu3, _vars.renwu4, _vars.renwu5}[slot - 1];
			_vars.rwzbxs = slot;
			_vars.markSyncDirty();
		}
	}
}
