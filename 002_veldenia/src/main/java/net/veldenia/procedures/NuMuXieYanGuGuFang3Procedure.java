/*
 * Switches a stack between two states held in its custom-data flag 推算 and its damage value, and
 * swaps it for a new item once a flagged stack wears down. A flagged stack at damage 0 or 1 has
 * its flag cleared, one matching stack removed from the player's inventory or crafting grid, and
 * one NU_MU_XIE_YAN_GU_GU_FANG handed over. An unflagged stack at damage 0 is set to damage 50 and
 * flagged. YichufumoProcedure runs on every call.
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

public class NuMuXieYanGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() <= 1) {
			{
				boolean _setval = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", _setval));
			}
			{
				final ItemStack _stktoremove = new ItemStack(VeldeniaModItems.NU_MU_XIE_YAN_GU_CAN_GU_FANG.get());
				// The predicate needs the very stack passed in and that it be
				// NU_MU_XIE_YAN_GU_CAN_GU_FANG, so nothing is removed when the stack is some other
				// item.
				if (entity instanceof Player _player)
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.NU_MU_XIE_YAN_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// This runs after the first branch, so a flagged stack at damage 0 has its flag cleared
		// there and is then set to 50 and flagged again here in the same call.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", _setval));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
