/*
 * Runs a cycle on the stack driven by its "推算" custom-data flag and its damage value, trades the
 * stack for another item when a cycle ends, and always calls YichufumoProcedure at the end.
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

public class FanShuiGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A cycle ends when the flag is set and damage is 1 or less.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) == true && itemstack.getDamageValue() <= 1) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
				tag.putBoolean("推算", false);
			});
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.FAN_SHUI_GU_CAN_GU_FANG.get());
				// Removes at most one item, and only this exact stack by identity, and only if it
				// is a FAN_SHUI_GU_CAN_GU_FANG.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.FAN_SHUI_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// Starts a cycle at damage 0. With the flag true and damage 0, the block above clears the
		// flag first, so this check then restarts the cycle at damage 50 right away.
		if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算") == false)) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
				tag.putBoolean("推算", true);
			});
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
