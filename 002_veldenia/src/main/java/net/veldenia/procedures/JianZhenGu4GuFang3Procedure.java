/*
 * Swaps a flagged item stack for a fresh copy of its item once its damage is 1 or less. It also
 * arms an unflagged, undamaged stack by setting its damage to 50 and setting the boolean
 * custom-data flag. Both checks run in order, and then the stack is passed to YichufumoProcedure.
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

public class JianZhenGu4GuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The flag is read from a copy of the custom data, so an absent tag counts as false; a
		// damage of 0 or 1 passes.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("\u63A8\u7B97") == true && itemstack.getDamageValue() <= 1) {
			{
				String _tag = "\u63A8\u7B97";
				final boolean _value = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tag, _value));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// The replacement is a new stack, so it carries neither the flag nor the damage of
				// the removed one.
				ItemStack _lookForFreeStack = new ItemStack(VeldeniaModItems.JIAN_ZHEN_GU_4_GU_FANG.get()).copy();
				_lookForFreeStack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _lookForFreeStack);
			}
		}
		// This check runs after the first branch, so with damage 0 the flag that branch just
		// cleared makes this one fire on the same stack.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("\u63A8\u7B97") == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			{
				String _tag = "\u63A8\u7B97";
				final boolean _value = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tag, _value));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
