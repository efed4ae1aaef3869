/*
 * Runs a two-stage timer on a stack, keyed on its boolean custom-data tag 推算 and its damage value.
 * A stack at damage 0 without the tag is armed by setting damage to 50 and the tag. An armed stack
 * whose damage has fallen to 1 or less is disarmed, and one YUJIANGUCANFANG is swapped for a
 * YUJIANGUGUFANG.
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

public class YujiangucanpoProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() <= 1) {
			// Clears the tag first so later calls do not repeat the swap.
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", false));
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.YUJIANGUCANFANG.get());
				// Removes at most one item, and only this exact stack instance, so equal stacks
				// elsewhere stay.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.YUJIANGUGUFANG.get())).copy();
				_setstack.setCount(1);
				// giveItemToPlayer drops the item into the world when the inventory has no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() == 0) {
			// 50 is the damage that must fall to 1 or less before the swap above fires.
			itemstack.setDamageValue(50);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", true));
		}
		// Runs on every call with a non-null entity, whether or not either stage fired.
		YichufumoProcedure.execute(world, itemstack);
	}
}
