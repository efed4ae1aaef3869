/*
 * Puts the used item on cooldown for players only, scaling a base tick count by their cooldown
 * modifiers.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class GuChongCDProcedure {
	public static void execute(Entity entity, ItemStack itemstack, double cd) {
		if (entity == null)
			return;
		// Ticks = (int)(cd * zhoudao_cd_baifenbi + zhoudao_cd); for example, 4600 at 0.5 plus 100
		// gives 2400.
		if (entity instanceof Player _player)
			_player.getCooldowns().addCooldown(itemstack.getItem(), (int) (cd * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd));
	}
}
