/*
 * Runs a two-stage cycle on one item stack, using a boolean custom-data flag and the stack's
 * damage value. When the flag is unset and damage is 0, it sets damage to 50 and raises the flag.
 * When the flag is set and damage is 1 or below, it clears the flag, removes that stack from the
 * player's inventory and gives the player one new item. Both checks run in order on every call,
 * then YichufumoProcedure receives the world and the stack.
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

public class WuzhuanjianqiguGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Deduction finished: swap this item for the finished recipe item
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97") && itemstack.getDamageValue() <= 1) {
			{
				final String _tagName = "\u63A8\u7B97";
				final boolean _tagValue = false;
				// Clearing the flag first means a stack at damage 0 also passes the start check
				// below in this same call.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WUZHUANJIANQIGU_GU_FANG.get()).copy();
				// Only a Player receives the new stack, so other entities keep the flag change and
				// nothing more.
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// Start deduction
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97") && itemstack.getDamageValue() == 0) {
			// The finish branch only fires once damage is back to 1 or 0, so 50 sets the distance
			// between the two stages.
			itemstack.setDamageValue(50);
			{
				final String _tagName = "\u63A8\u7B97";
				final boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
