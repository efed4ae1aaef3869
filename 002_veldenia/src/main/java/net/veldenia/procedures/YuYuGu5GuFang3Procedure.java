/*
 * Drives a two-phase cycle on the given stack using the boolean custom-data flag "推算" and the
 * stack's damage value. When the flag is clear and damage is 0, it sets damage to 50 and raises
 * the flag. When the flag is set and damage is at most 1, it clears the flag, removes this exact
 * stack from a player's inventory and gives a fresh copy of the item in its place.
 * YichufumoProcedure then runs on the same stack on every call.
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

public class YuYuGu5GuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Phase two: damage must have come down from the 50 set below to 1 or less while the flag
		// stayed raised.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "推算";
				boolean _tagValue = false;
				// The flag is cleared before the swap, so the tag on the old stack no longer reads
				// as a raised flag.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// The replacement is a brand-new stack of count 1 with no custom data, so it
				// starts from the cleared-flag state. giveItemToPlayer puts it in the inventory,
				// or drops it near the player if there is no room.
				ItemStack _setstack = new ItemStack((VeldeniaModItems.YU_YU_GU_5_GU_FANG.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// Phase one: arm a fresh stack by setting damage to 50 and raising the flag, so the first
		// branch can fire once damage reaches 1 or 0.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			{
				String _tagName = "推算";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
		// Runs whether or not either phase fired.
		YichufumoProcedure.execute(world, itemstack);
	}
}
