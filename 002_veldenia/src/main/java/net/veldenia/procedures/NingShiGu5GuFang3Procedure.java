/*
 * Advances a two-stage process on one item stack, driven by its damage value and a boolean
 * custom-data flag. A call with the flag clear and damage 0 sets damage to 50 and raises the flag.
 * A later call with the flag raised and damage at 1 or less clears the flag, removes that exact
 * stack from the player and gives one finished item. Every call ends by passing the stack to
 * YichufumoProcedure.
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

public class NingShiGu5GuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Deduction finished: swap this item for the finished recipe
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97")
				&& itemstack.getDamageValue() <= 1) {
			{String _tagName = "\u63A8\u7B97"; boolean _tagValue = false; CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("\u63A8\u7B97", false));}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// Exactly one result item is given. giveItemToPlayer drops it in the world if the
				// inventory cannot take it.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.NING_SHI_GU_5_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// Start deduction
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97")
				&& itemstack.getDamageValue() == 0) {
			// 50 is the starting value, and the completion branch above waits until it has fallen
			// to 1 or less. This method never lowers it itself.
			itemstack.setDamageValue(50);
			{String _tagName = "\u63A8\u7B97"; boolean _tagValue = true; CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("\u63A8\u7B97", true));}
		}
		// This runs on every call, whichever branch matched, including when neither did.
		YichufumoProcedure.execute(world, itemstack);
	}
}
