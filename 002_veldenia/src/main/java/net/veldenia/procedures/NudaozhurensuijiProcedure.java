/*
 * Gives the entity a new nudaozhuren value: its display name followed by a random number from 1 to
 * 99999.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class NudaozhurensuijiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Mth.nextInt includes both ends, so a display name "Kit" with a roll of 42 gives
			// "Kit42". A new RandomSource is made on each call.
			_vars.nudaozhuren = entity.getDisplayName().getString() + Mth.nextInt(RandomSource.create(), 1, 99999);
			_vars.markSyncDirty();
		}
	}
}
