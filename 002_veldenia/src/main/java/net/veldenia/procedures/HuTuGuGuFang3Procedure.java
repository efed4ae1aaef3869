/*
 * Runs a two-phase cycle on an item stack, driven by its "推算" custom-data flag and its damage
 * value. An idle stack (flag false, damage 0) is armed: damage goes to 50 and the flag to true. An
 * armed stack whose damage has fallen to 1 or less is swapped, for a player, for one
 * HU_TU_GU_GU_FANG.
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

public class HuTuGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == true && itemstack.getDamageValue() <= 1) {
			if (true) {
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", (false)));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.HU_TU_GU_CAN_GU_FANG.get());
				// The identity test p == itemstack limits removal to this exact stack, and only
				// when it is a HU_TU_GU_CAN_GU_FANG. At most one item is taken, and the crafting
				// grid is searched too.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_TU_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// This check runs after the swap branch. A stack swapped at damage 0 has just had its flag
		// cleared, so it is re-armed here as well.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			if (true) {
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", (true)));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
