/*
 * Trades this stack for one XINDEGUDAOPUTONG_2 once its damage countdown ends, with the "推算"
 * custom-data flag recording that a countdown is running. If the countdown is not running and
 * damage is 0, damage is set to 100 and the flag to true. If it is running and damage is 1 or 0,
 * the flag is cleared, one item of this stack leaves the player's inventory and the
 * XINDEGUDAOPUTONG_2 item is given. The stack is passed to YichufumoProcedure at the end of each
 * call with a non-null entity.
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

public class Xindegudaoputong1liuchengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Clearing the flag first means a repeat call at the same damage cannot repeat the swap,
		// so one run gives at most one reward.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "推算";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstackItem = new ItemStack(VeldeniaModItems.XINDEGUDAOPUTONG_1.get());
				// The count of 1 limits removal to one item from this stack; a stack of 2 keeps 1.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstackItem.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEGUDAOPUTONG_2.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				String _tagName = "推算";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
