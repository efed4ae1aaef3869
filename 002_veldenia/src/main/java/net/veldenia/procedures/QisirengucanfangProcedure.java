/*
 * Toggles a boolean custom-data flag on the given stack and, once its damage has dropped to 1 or
 * less, trades a QISIRENGUCANPO for a QISIRENGUGUFANG. A stack with damage 0 and no flag is set to
 * damage 50 and flagged. Later, with damage ≤ 1 and the flag set, the flag is cleared and the
 * exchange happens.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class QisirengucanfangProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing key reads as false, so a fresh stack skips this branch.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("\u63A8\u7B97"))
				&& (itemstack.getDamageValue()) <= 1) {
			itemstack.set(DataComponents.CUSTOM_DATA, (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).update(tag -> tag.putBoolean("\u63A8\u7B97", (false))));
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.QISIRENGUCANPO.get());
				// The identity test removes only this exact stack, not another QISIRENGUCANPO
				// elsewhere in the inventory.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.QISIRENGUGUFANG.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// Checked after the first branch, so a flagged stack at damage 0 is swapped and then
		// re-flagged at damage 50 in the same call.
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("\u63A8\u7B97"))
				&& (itemstack.getDamageValue()) == 0) {
			(itemstack).setDamageValue(50);
			itemstack.set(DataComponents.CUSTOM_DATA, (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).update(tag -> tag.putBoolean("\u63A8\u7B97", (true))));
		}
		// Always runs last, on the stack as the branches above left it.
		YichufumoProcedure.execute(world, itemstack);
	}
}
