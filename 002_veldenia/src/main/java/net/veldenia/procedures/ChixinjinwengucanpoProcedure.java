/*
 * Cycles an item stack between two states using its "推算" custom-data flag and its damage: a
 * flagged stack at damage 1 or below is unflagged and exchanged for another item, and an unflagged
 * stack at damage 0 is flagged and set to damage 50.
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

public class ChixinjinwengucanpoProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Absent custom data reads as an empty tag, whose missing flag counts as false.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() <= 1) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", false));
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.CHIXINJINWENGUCANFANG.get());
				// Matches by identity, so only this exact stack loses one count, and only if it is
				// that item.
				_player.getInventory()
						.clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.CHIXINJINWENGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// Goes into the inventory, or is dropped at the player when there is no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() == 0) {
			// 50 sits well above the threshold of 1 tested above.
			itemstack.setDamageValue(50);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", true));
		}
		// Runs on every call with a non-null entity, whichever branch fired.
		YichufumoProcedure.execute(world, itemstack);
	}
}
