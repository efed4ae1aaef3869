/*
 * Replaces this stack with one XINDEGUDAOZHUNDASHI_2 after a countdown held in its damage value,
 * with the "推算" boolean in custom data marking whether the countdown is running. A stack that is
 * not running and has damage 0 starts it: damage 100, flag true. A running stack at damage 1 or
 * less is stopped, has one item removed from the player's inventory, and the XINDEGUDAOZHUNDASHI_2
 * item is given. Each call with a non-null entity then hands the stack to YichufumoProcedure.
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

public class Xindegudaozhundashiliucheng1Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		// A null entity skips everything below, including the flag checks and YichufumoProcedure.
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "推算";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstackItem = new ItemStack(VeldeniaModItems.XINDEGUDAOZHUNDAOSHI_1.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstackItem.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEGUDAOZHUNDASHI_2.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// After a swap at damage 0 this also matches, so the removed stack is rearmed to 100 with
		// the flag true on the same call.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				String _tagName = "推算";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
		// The stack handed on here is the same object whose flag and damage were just changed.
		YichufumoProcedure.execute(world, itemstack);
	}
}
