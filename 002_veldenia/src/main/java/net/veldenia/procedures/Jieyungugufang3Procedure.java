/*
 * Runs a two-step cycle on an item stack, using the boolean tag "推算" and the damage value as its
 * state. When the flag is unset and damage is 0, it sets damage to 50 and raises the flag. When
 * the flag is set and damage has fallen to 1 or less, the holder loses this stack and gets one new
 * JIEYUNGUGUFANG item.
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

public class Jieyungugufang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Damage 1 ends the cycle as well as 0, so the swap does not wait for the last point.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算"))
				&& (itemstack.getDamageValue() <= 1)) {
			{
				boolean _setval = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", _setval));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken. The
				// crafting grid is searched as well.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.JIEYUNGUGUFANG.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// The tag is read again here, so a flag cleared just above already counts as unset in this
		// same call.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算"))
				&& (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(50);
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", _setval));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
