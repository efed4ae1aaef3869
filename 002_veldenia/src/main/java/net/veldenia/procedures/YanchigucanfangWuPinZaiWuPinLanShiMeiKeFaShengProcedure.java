/*
 * Runs a two-phase cycle on the given stack, keyed on the custom-data flag 推算 and the stack's
 * damage. At damage 0 with the flag clear, it sets damage to 50 and raises the flag. Once the flag
 * is set and damage is 1 or less, it clears the flag, removes this stack and gives the player one
 * YANCHIGUGUFANG. YichufumoProcedure runs on every call.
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

public class YanchigucanfangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Deduction finished: replace this item with YANCHIGUGUFANG
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == true
				&& (itemstack.getDamageValue() <= 1)) {
			{
				boolean _setval = (false);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean("推算", _setval);
				});
			}
			// Only this ticking stack matches, so no other copy of the item is taken.
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.YANCHIGUCANFANG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YANCHIGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer drops the stack at the player when the inventory has no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// Start a new deduction
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == false
				&& (itemstack.getDamageValue() == 0)) {
			{
				// A missing 推算 key reads as false, so a fresh stack at damage 0 begins here.
				ItemStack _ist = (itemstack);
				// Damage 50 marks the start; the first branch fires only once damage is 1 or less
				// with the flag set.
				_ist.setDamageValue(50);
			}
			{
				boolean _setval = (true);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean("推算", _setval);
				});
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
