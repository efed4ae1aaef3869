/*
 * Applies the flag-and-damage cycle of Bianhuadaoxindedashi1Procedure to another pair of items. A
 * stack whose "推算" flag is false and whose damage is 0 gets damage 100 and the flag set to true. A
 * flagged stack whose damage has reached 1 or 0 has the flag cleared, is removed from the player's
 * inventory by identity, and is replaced with one finished item. YichufumoProcedure is called with
 * the stack at the end regardless of branch.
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

public class Bianhuadaoxindezhunzongshi1Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Deduction finished: swap the incomplete item for the completed one
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && itemstack.getDamageValue() <= 01) {
			{
				{
					final String _tagName = "推算";
					final boolean _tagValue = (false);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.BIANHUADAOXINDEZHUNZONGSHIWEICANWU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.BIANHUADAOXINDEZHUNZONGSHIYICANWU.get())).copy();
				// The count is fixed at 1, so each completed cycle yields exactly one finished
				// item.
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// Start a new deduction
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && itemstack.getDamageValue() == 0) {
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
