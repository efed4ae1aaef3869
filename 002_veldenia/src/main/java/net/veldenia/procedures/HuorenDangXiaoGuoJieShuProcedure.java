/*
 * Turns off flying for a player entity and syncs the change; any other entity is left as it is.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class HuorenDangXiaoGuoJieShuProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The tick procedure keeps the player flying while the effect runs.
		if (entity instanceof Player _player) {
			_player.getAbilities().flying = false;
			// This sends the changed abilities on.
			_player.onUpdateAbilities();
		}
	}
}
