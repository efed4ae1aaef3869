/*
 * Drives a two-step cycle on an item stack using the "推算" boolean in its custom data and its
 * damage value. When the flag is set and damage is at most 1, the flag is cleared, this stack is
 * taken from a player's inventory and one XUN_DIAN_LIU_GUANG_GU_GU_FANG is given in its place.
 * When the flag is clear and damage is 0, damage becomes 50 and the flag is set.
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

public class XunDianLiuGuangGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.has(DataComponents.CUSTOM_DATA) ? (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算") : false) && itemstack.getDamageValue() <= 1) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", false));
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.XUN_DIAN_LIU_GUANG_GU_CAN_GU_FANG.get());
				// Matches by identity, so only this exact stack loses one item, and only when it
				// is a XUN_DIAN_LIU_GUANG_GU_CAN_GU_FANG.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XUN_DIAN_LIU_GUANG_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// The flag is read again after the block above, so a stack at damage 0 is cleared and then
		// re-armed within the same call.
		if ((itemstack.has(DataComponents.CUSTOM_DATA) ? (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算") : false) == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", true));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
