/*
 * Swaps a flagged stack for a fresh YU_BAO_GU_5_GU_FANG, or re-arms an unflagged one, using the
 * "推算" boolean in the stack's custom data together with its damage value. A flagged stack at
 * damage 1 or below is unflagged, removed from the player's inventory and replaced. An unflagged
 * stack at damage 0 is set to 50 and flagged. YichufumoProcedure then runs on the stack on every
 * call.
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

public class YuBaoGu5GuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) == true && itemstack.getDamageValue() <= 1) {
			// The flag is cleared before the second check below runs, so a flagged stack at damage
			// 0 also gets damage 50 and the flag back within the same call.
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", (false)));
			if (entity instanceof Player _player) {
				ItemStack _setstack = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// The replacement is a new default stack of count 1, so the old stack's custom
				// data and damage do not carry over; giveItemToPlayer drops it at the player when
				// the inventory has no room.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_BAO_GU_5_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", (true)));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
