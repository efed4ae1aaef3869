/*
 * Runs a two-stage process on the given stack, tracked by its boolean custom-data tag "推算" and its
 * damage value. A stack with the tag false at damage 0 is started: its damage becomes 50 and the
 * tag becomes true. A stack with the tag true at damage 1 or below has the tag cleared, is taken
 * from the player, and is replaced by one XI_GU_4_GU_FANG. YichufumoProcedure then gets the stack
 * on every non-null call.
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

public class XiGu4gucanfang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Deduction finished: swap the incomplete recipe for the finished one
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) && itemstack.getDamageValue() <= 1) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", false));
			if (entity instanceof Player player) {
				ItemStack _stktoremove = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XI_GU_4_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// If the inventory is full, giveItemToPlayer drops the stack in the world near the
				// player instead.
				ItemHandlerHelper.giveItemToPlayer(player, _setstack);
			}
		}
		// Start a new deduction
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) && itemstack.getDamageValue() == 0) {
			// Starting at 50 means the finishing branch above waits until the damage has been
			// brought down to 1 or below.
			itemstack.setDamageValue(50);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", true));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
