/*
 * Rolls three independent task numbers and then has the three slot procedures turn each number
 * into display text.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class FengYuLouGuiGaiGUIDaKaiShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Mth.nextInt includes both bounds, so each slot gets 1..12, the exact range the slot
			// procedures handle. Two slots can roll the same value.
			_vars.FengYuLouGui_RenWu1 = Mth.nextInt(RandomSource.create(), 1, 12);
			_vars.FengYuLouGui_RenWu2 = Mth.nextInt(RandomSource.create(), 1, 12);
			_vars.FengYuLouGui_RenWu3 = Mth.nextInt(RandomSource.create(), 1, 12);
			_vars.markSyncDirty();
		}
		// These calls must follow the rolls, because each procedure reads its FengYuLouGui_RenWu
		// value.
		FengYuLou1RenWuProcedure.execute(entity);
		FengYuLou2RenWuProcedure.execute(entity);
		FengYuLou3RenWuProcedure.execute(entity);
	}
}
