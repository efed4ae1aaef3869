/*
 * Converts an item stack in two stages keyed on a boolean custom-data flag and the damage value.
 * An unflagged stack at damage 0 is set to damage 50 and flagged. A flagged stack at damage 1 or
 * less is unflagged, removed from the player's inventory and replaced by a GUYIGUGUFANG. The stack
 * is then passed to YichufumoProcedure.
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

public class GuyigucanpoProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算") && itemstack.getDamageValue() <= 1) {
			{
				final String _tagName = "推算";
				final boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			// Only this ticking stack matches, so no other copy of the item is taken.
			if (entity instanceof Player _player) {
				ItemStack itemToFind = new ItemStack(VeldeniaModItems.GUYIGUCANFANG.get());
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && itemToFind.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUYIGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer drops the item at the player when the inventory has no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// This reads the flag after the block above may have cleared it, so a flagged stack at
		// damage 0 passes through both blocks in one call.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			{
				final String _tagName = "推算";
				final boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
