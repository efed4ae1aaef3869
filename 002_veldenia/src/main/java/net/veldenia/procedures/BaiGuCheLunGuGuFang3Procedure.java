/*
 * Replaces a flagged item stack with a fresh BAI_GU_CHE_LUN_GU_GU_FANG and re-arms an idle one,
 * using the boolean "推算" in the stack's custom data together with its damage value. The first
 * branch takes one item and gives the replacement. The second sets damage to 50 and sets the flag.
 * The stack is then passed to YichufumoProcedure.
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

public class BaiGuCheLunGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Fires only when the flag is true and damage is at most 1. The flag is cleared before the
		// swap, so this branch does not fire again until the flag is set back.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && itemstack.getDamageValue() <= 1) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", false));
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BAI_GU_CHE_LUN_GU_CAN_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// Removes at most one item, and only when the matched stack is this exact instance
				// and is a BAI_GU_CHE_LUN_GU_CAN_GU_FANG. For any other item type nothing is
				// removed, yet the replacement below is still given.
				_player.getInventory().clearOrCountMatchingItems(_p -> _p == itemstack && ItemStack.isSameItem(_setstack, _p), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BAI_GU_CHE_LUN_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// This check runs after the first branch, so a stack whose flag was just cleared at damage
		// 0 is re-armed in the same call. For example, damage 0 with the flag true ends as damage
		// 50 with the flag true.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", true));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
