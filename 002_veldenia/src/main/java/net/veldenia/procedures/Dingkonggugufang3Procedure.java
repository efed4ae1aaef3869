/*
 * Swaps a flagged stack whose damage has fallen to 0 or 1 for a fresh DINGKONGGUGUFANG item, and
 * arms an unflagged stack at damage 0 by setting its damage to 50 and its custom-data flag. Both
 * checks run in order on the same stack on every call. YichufumoProcedure then runs on the stack
 * whatever either branch did.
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

public class Dingkonggugufang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A stack with no custom data reads as unflagged, so only a stack that was armed earlier
		// can reach this branch.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("\u63A8\u7B97") == true) && (itemstack.getDamageValue() <= 1)) {
			{
				// Clearing the flag first means the second check below sees this stack as
				// unflagged, and with damage 0 it is re-armed to damage 50 in the same call.
				boolean _setval = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("\u63A8\u7B97", _setval));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory()
						.clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// giveItemToPlayer puts the one-item stack into the inventory and drops it at the
				// player when there is no room.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DINGKONGGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("\u63A8\u7B97") == true) && (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(50);
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("\u63A8\u7B97", _setval));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
