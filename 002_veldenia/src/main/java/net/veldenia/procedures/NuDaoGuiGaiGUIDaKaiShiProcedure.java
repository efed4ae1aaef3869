/*
 * Clears three per-player counters to zero on the given entity's data, then flags the attachment
 * for synchronization; a null entity does nothing.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class NuDaoGuiGaiGUIDaKaiShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
		_vars.nudaoshengjizhongzu1 = 0;
		_vars.nudaoshengjizhongzu2 = 0;
		_vars.nudaoshengjizhongzu3 = 0;
		_vars.markSyncDirty();
	}
}
