/*
 * Runs a two-stage cycle on an item stack, stored as a "推算" boolean in its custom data plus its
 * damage value. An idle stack at damage 0 is armed. An armed stack at damage 1 or less is
 * disarmed, one matching stack is taken from the player and a SIZHUANYUANLAOGUGUFANG is given.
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

public class Sizhuanyuanlaogugufang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		// A null entity skips everything, including YichufumoProcedure.
		if (entity == null)
			return;
		// Deduction finished: trade one fragmentary recipe for the full recipe
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) && (itemstack.getDamageValue() <= 1)) {
			{
				// The flag is cleared before the start check below, so a stack at damage 0 is
				// re-armed in this same call.
				String _tagName = "推算";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANYUANLAOGUCANFANG.get());
				// At most one item is removed, and only this exact stack object (matched by
				// identity, not equality) if its item is SIZHUANYUANLAOGUCANFANG.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANYUANLAOGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// Start a deduction, using the damage value as its progress
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) && (itemstack.getDamageValue() == 0)) {
			// Damage 50 marks the start, and the finish branch waits until it drops to 1 or less.
			itemstack.setDamageValue(50);
			{
				String _tagName = "推算";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
