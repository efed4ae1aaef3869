/*
 * Drives a stack through two states kept in its "推算" custom-data flag and its damage value. An
 * unflagged stack with damage 0 is flagged and set to damage 50. A flagged stack with damage 1 or
 * less is unflagged, has that exact stack removed from a player's inventory and given a
 * HUO_GUANG_ZHU_TIAN_GU_GU_FANG item. YichufumoProcedure then runs on the stack.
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

public class HuoGuangZhuTianGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The flag is read from a copy of the custom data, so a stack with no custom data counts
		// as unflagged.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("推算") && itemstack.getDamageValue() <= 1) {
			{
				boolean _setval = false;
				String tagName = "推算";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, _setval));
			}
			if (entity instanceof Player _player) {
				ItemStack _toRemove = new ItemStack(VeldeniaModItems.HUO_GUANG_ZHU_TIAN_GU_CAN_GU_FANG.get());
				// The predicate compares by reference, so only the passed-in stack can match, and
				// only if it is a HUO_GUANG_ZHU_TIAN_GU_CAN_GU_FANG; at most one item is cleared.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _toRemove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUO_GUANG_ZHU_TIAN_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// If the first branch just ran on a stack with damage 0, this also holds in the same call,
		// so that stack is flagged again and set to 50.
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("推算")) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			{
				boolean _setval = true;
				String tagName = "推算";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, _setval));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
