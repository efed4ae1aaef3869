/*
 * Converts one GUCAIYUANSHI into zhenyuan while the entity is below zuida_zhenyuan. The gain is
 * 200 divided by the same tier divisor the dash cost uses, 2^(jieduan + zhuanshu*4) * zhuanshu * 3
 * / 96, and a player then loses one GUCAIYUANSHI from the inventory.
 */
package net.veldenia.procedures;

import java.util.function.Predicate;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class GucaiyuanshiDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The limit only decides whether the gain happens; the full amount is then added, so the
		// total can end above zuida_zhenyuan.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan < (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Example: jieduan 1 and zhuanshu 1 give 32 * 3 / 96 = 1, so 200 is added; jieduan
				// 2 gives a divisor of 2 and a gain of 100.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						+ 200 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			// Non-player entities gain zhenyuan without consuming anything; for a player, one
			// matching item is removed from whatever slot holds it, with the crafting grid
			// container also passed in.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get());
				{
					Predicate<net.minecraft.world.item.ItemStack> _predicate = e -> _setstack.getItem() == e.getItem();
					int _amount = 1;
					net.minecraft.world.Container _ci = _player.inventoryMenu.getCraftSlots();
					_player.getInventory().clearOrCountMatchingItems(_predicate, _amount, _ci);
				}
			}
		}
	}
}
