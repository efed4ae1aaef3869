/*
 * Runs a two-phase cycle on a stack, keyed by a boolean custom-data flag: an unflagged stack with
 * no damage gets 50 damage and the flag, and a flagged stack at damage 1 or less loses the flag,
 * is taken from the player and is replaced by a new item. YichufumoProcedure runs last on each
 * call with a non-null entity.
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

public class FuZheGu4GuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97")) == true) {
			// The check is <= 1, so a stack sitting at exactly 1 damage also finishes the cycle.
			if (itemstack.getDamageValue() <= 1) {
				{
					String _tagName = "\u63A8\u7B97";
					boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = itemstack;
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoadd = new ItemStack((VeldeniaModItems.FU_ZHE_GU_4_GU_FANG.get())).copy();
					_stktoadd.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
				}
			}
		}
		// The flag is read again here, so a stack unflagged above falls through in the same call;
		// it is armed only at damage exactly 0. Example: flag false and damage 0 become damage 50
		// and flag true.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97")) == false) {
			if (itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(50);
				{
					String _tagName = "\u63A8\u7B97";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
