/*
 * Sets the entity's rwss player variable to 0 and flags the attachment for syncing.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class RenWuGuiGaiGUIDaKaiShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.rwss = 0;
			_vars.markSyncDirty();
		}
	}
}
