/*
 * Replaces this stack with one XINDEDASHIJI_2 when its damage-based countdown ends, using the "推算"
 * custom-data flag to mark the countdown as running. A stack that is not running and has damage 0
 * is started by setting damage to 100 and the flag to true. A running stack whose damage is 1 or 0
 * is stopped, loses one item from the player's inventory and yields the XINDEDASHIJI_2 item. The
 * stack is then passed to YichufumoProcedure.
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

public class Xindedashijiliucheng1Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "推算";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstackItem = new ItemStack(VeldeniaModItems.XINDEDASHIJI_1.get());
				// The count of 1 caps removal at a single item, so a stack of 3 drops to 2 rather
				// than vanishing.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstackItem.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEDASHIJI_2.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the new item into the inventory and drops it near the
				// player if it does not fit.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				String _tagName = "推算";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
