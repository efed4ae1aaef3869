/*
 * Toggles a stack between two states with a boolean custom-data flag. A flagged stack whose damage
 * has fallen to 1 or less is unflagged, removed from a player's inventory and replaced by one
 * SHUI_LONG_GU_4_GU_FANG. An unflagged stack at damage 0 is set to damage 50 and flagged.
 * YichufumoProcedure then runs on the stack, unless the entity was null.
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

public class ShuiLongGu4GuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing key reads as false, so a stack that was never flagged skips this branch.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "推算";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.SHUI_LONG_GU_4_CAN_GU_FANG.get());
				// Removes at most one item, and only this exact stack object when its item is
				// SHUI_LONG_GU_4_CAN_GU_FANG; the player's crafting slots are searched too.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			// The new item is given even if the removal above matched nothing.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(
						(VeldeniaModItems.SHUI_LONG_GU_4_GU_FANG.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// The flag is read again after the first branch cleared it, so a stack that entered that
		// branch at damage 0 is also set to damage 50 and flagged here.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && itemstack.getDamageValue() == 0) {
			{
				ItemStack _ist = itemstack;
				_ist.setDamageValue(50);
			}
			{
				String _tagName = "推算";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
