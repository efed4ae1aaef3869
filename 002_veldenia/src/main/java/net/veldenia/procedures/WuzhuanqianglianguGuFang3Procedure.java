/*
 * Runs a two-step cycle on a stack, keyed by its custom-data boolean "推算" and its damage value. An
 * unflagged stack at damage 0 gets damage 50 and the flag. A flagged stack at damage 1 or less
 * loses the flag, is removed from the player and is replaced by one new WUZHUANQIANGLIANGU_GU_FANG
 * item. YichufumoProcedure runs on the stack whenever an entity is given.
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

public class WuzhuanqianglianguGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing key reads as false, so a stack that was never flagged skips this branch.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) == true && itemstack.getDamageValue() <= 1) {
			String _tagName = "推算";
			boolean _tagValue = false;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			if (entity instanceof Player _player) {
				ItemStack _toRemove = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _toRemove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WUZHUANQIANGLIANGU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// This check runs after the first branch, so a stack that branch just cleared at damage 0
		// is flagged again and set to damage 50 in the same call.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			String _tagName = "推算";
			boolean _tagValue = true;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
