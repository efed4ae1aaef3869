/*
 * Switches a stack between two states, held in a boolean custom-data flag and its damage value. A
 * flagged stack at damage 1 or less loses the flag, and a player holding it loses one KULIGUCANPO
 * and gains one KULIGUGUFANG. An unflagged stack at damage 0 is set to damage 50 and flagged.
 * YichufumoProcedure then runs on every call with a non-null entity.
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

public class KuligucanfangProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean(("\u63a8\u7b97")) && (itemstack.getDamageValue() <= 1))) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(("\u63a8\u7b97"), false));
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KULIGUCANPO.get());
				// Removes at most one item, only where a slot, the crafting grid included, holds
				// this very stack by reference and its item is KULIGUCANPO.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KULIGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// The branch above has just cleared the flag, so a stack at damage 0 also passes this test
		// in the same call.
		if ((!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean(("\u63a8\u7b97")) && (itemstack.getDamageValue() == 0))) {
			itemstack.setDamageValue(50);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(("\u63a8\u7b97"), true));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
