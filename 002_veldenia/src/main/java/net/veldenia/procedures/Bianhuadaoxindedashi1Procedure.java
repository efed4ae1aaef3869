/*
 * Drives a two-step cycle on one item stack using a boolean "推算" entry in its custom data together
 * with its damage value. An idle stack (flag false, damage 0) is started by setting damage to 100
 * and the flag to true. When a flagged stack is at damage 1 or 0, the flag is cleared, that exact
 * stack is taken from a player's inventory and one finished item is handed over.
 * YichufumoProcedure then runs on the stack on every call, whichever branch fired.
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

public class Bianhuadaoxindedashi1Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Deduction finished: swap the incomplete item for the completed one
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && itemstack.getDamageValue() <= 01) {
			{
				{
					// Clearing the flag means this branch cannot fire again for the same stack
					// until a new cycle sets it.
					final String _tagName = "推算";
					final boolean _tagValue = (false);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.BIANHUADAOXINDEDASHIWEICANWU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.BIANHUADAOXINDEDASHIYICANWU.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// Start a new deduction
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && itemstack.getDamageValue() == 0) {
			// Damage 100 is the starting mark; the finishing branch waits until it reads 1 or
			// less.
			itemstack.setDamageValue(100);
			{
				{
					final String _tagName = "推算";
					final boolean _tagValue = (true);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
