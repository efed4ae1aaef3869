/*
 * Switches a stack between two states kept in its damage value and its "推算" custom-data flag. When
 * a flagged stack reaches damage 1 or 0, it swaps that stack for one DING_HUN_GU_GU_FANG in a
 * player's inventory.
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

public class DingHunGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) == true) && (itemstack.getDamageValue() <= 1)) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, customData -> customData.putBoolean("推算", false));
			{
				// Removes at most one item, and only this exact stack instance, when its item is
				// DING_HUN_GU_CAN_GU_FANG.
				final ItemStack _stkToRem = new ItemStack(VeldeniaModItems.DING_HUN_GU_CAN_GU_FANG.get());
				if (entity instanceof Player _player)
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stkToRem.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DING_HUN_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// Clearing the flag above lets a damage-0 stack also pass here in the same call; e.g.
		// damage 0 with the flag false becomes damage 50 with the flag true.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) == false) && (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(50);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, customData -> customData.putBoolean("推算", true));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
