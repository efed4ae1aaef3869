/*
 * Drives a two-stage process kept on the item stack through the boolean "推算" custom-data flag and
 * the damage value. An unflagged stack at damage 0 is set to damage 50 with the flag on. A flagged
 * stack whose damage has fallen to 1 or less has the flag cleared, one matching item removed and
 * one SHUIPUGUGUFNAG given. YichufumoProcedure runs for the stack on every call.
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

public class ShuipugucanpoProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) && itemstack.getDamageValue() <= 1) {
			{
				Boolean _setval = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean("推算", (boolean) _setval));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUIPUGUWANCHENG.get());
				// Removes at most one item, only from this exact stack instance (by identity, not
				// equality), and only if it is a SHUIPUGUWANCHENG.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHUIPUGUGUFNAG.get())).copy();
				_setstack.setCount(1);
				// giveItemToPlayer drops the item at the player when the inventory has no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// This is checked after the block above, so it sees the flag as that block left it.
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			{
				Boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean("推算", (boolean) _setval));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
