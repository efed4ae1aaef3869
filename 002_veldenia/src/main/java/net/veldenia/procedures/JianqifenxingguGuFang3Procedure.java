/*
 * Runs a two-step cycle on an item, driven by a boolean custom-data flag and the item's damage. A
 * flagged item at damage 0 or 1 is taken from the player and replaced by one new
 * JIANQIFENXINGGU_GU_FANG. An unflagged item at damage 0 is flagged and set to 50 damage.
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

public class JianqifenxingguGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A damage of 0 or 1 counts as ready, so one leftover point of damage still lets the swap
		// run.
		if (((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) == true) && (itemstack.getDamageValue() <= 1))) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", false));
			// The predicate matches only this exact stack instance. The limit of 1 removes at most
			// one item, searching the inventory and the 2x2 crafting grid.
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && itemstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			if (entity instanceof Player _player) {
				{
					ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANQIFENXINGGU_GU_FANG.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			}
		}
		// The flag is read again here, so a flag cleared by the first block is already seen by
		// this check.
		if (((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) == false) && (itemstack.getDamageValue() == 0))) {
			itemstack.setDamageValue(50);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", true));
		}
		// Runs on every call, whether one branch fired, both fired or neither did.
		YichufumoProcedure.execute(world, itemstack);
	}
}
