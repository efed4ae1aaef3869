/*
 * Runs a two-step cycle on an item stack, driven by its "推算" custom-data flag and its damage
 * value. When the flag is set and damage is at most 1, the flag is cleared, one unit of this exact
 * stack is removed from the player's inventory and one new item of another kind is given. When the
 * flag is unset and damage is 0, damage becomes 50 and the flag is set. YichufumoProcedure then
 * runs on the stack on every call.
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

public class DuanjianguguFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Both conditions must hold, so a flagged stack with damage 2 or more is left unchanged.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() <= 1) {
			{
				boolean _setval = false;
				// The flag is cleared before the second check below, so that check sees it as
				// false within this same call.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", _setval));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (itemstack);
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DUANJIAN_GU_4_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// If the inventory has no room, giveItemToPlayer drops the item in the world.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() == 0) {
			// 70 - 20 gives damage 50, and the flag set next stops this branch from firing again
			// until the first branch clears it.
			itemstack.setDamageValue((70 - 20));
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", _setval));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
