/*
 * Drives a timed cycle on an item stack using the boolean custom-data flag "推算" and the stack's
 * damage value. When the flag is false and damage is 0, it sets damage to 50 and sets the flag to
 * true. When the flag is true and damage is 1 or less, it clears the flag, removes that stack from
 * the player's inventory and gives the player one LING_TU_GU_GU_FANG. YichufumoProcedure is then
 * called with the stack on every path past the null check.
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

public class LingTuGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == true
				&& itemstack.getDamageValue() <= 1) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _nbt -> _nbt.putBoolean("推算", false));
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.LING_TU_GU_CAN_GU_FANG.get());
				// The predicate matches this exact stack by identity, and only if its item is
				// LING_TU_GU_CAN_GU_FANG. At most one item is removed, and the crafting slots are
				// searched too.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LING_TU_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == false
				&& itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _nbt -> _nbt.putBoolean("推算", true));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
