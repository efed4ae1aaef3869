/*
 * Turns off flying for a player and calls onUpdateAbilities so the change reaches the client; any
 * other entity is left unchanged.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class JinxiaDangXiaoGuoJieShuProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Shared by JINXIA, DUNYUBUFF and FENGQIFEIXINGBUFF(_2/_3), whose tick procedures keep the player flying.
		if (entity instanceof Player _player) {
			_player.getAbilities().flying = false;
			_player.onUpdateAbilities();
		}
	}
}
