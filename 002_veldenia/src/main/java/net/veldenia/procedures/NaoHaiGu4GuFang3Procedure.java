/*
 * Turns a flagged, worn-down stack into a fresh copy of the item, and arms an unflagged, undamaged
 * stack. The custom-data boolean "推算" and the damage value together hold the stack's state. Arming
 * sets damage to 50 and the flag to true. Conversion needs the flag to be set and damage to be 1
 * or less.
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

public class NaoHaiGu4GuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "推算";
				// The flag is cleared before the stack is removed and replaced, so the old stack
				// no longer counts as armed.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean((_tagName), false));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.NAO_HAI_GU_4_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// The tag is read again here. A stack whose flag was just cleared above is therefore armed
		// again in the same call if its damage is 0.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			{
				String _tagName = "推算";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean((_tagName), true));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
