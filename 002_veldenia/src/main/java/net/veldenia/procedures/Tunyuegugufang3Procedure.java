/*
 * Runs a two-step cycle on a stack, keyed by the "推算" boolean in its custom data. When the flag is
 * false and damage is 0, it arms the stack by setting damage to 50 and the flag to true. When the
 * flag is true and damage is at most 1, it clears the flag, takes that exact stack from a player's
 * inventory and gives one new TUNYUEGUGUFANG. YichufumoProcedure then runs on every call that has
 * a non-null entity.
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

public class Tunyuegugufang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A stack with no custom data reads as CustomData.EMPTY, so its flag is false.
		if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) && itemstack.getDamageValue() <= 1)) {
			itemstack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, c -> c.update(tag -> tag.putBoolean("推算", false)));
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.TUNYUEGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// This check sees the flag that was just cleared above, so a stack that ended at damage 0
		// is re-armed to 50 in the same call.
		if ((!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) && itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(50);
			itemstack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, c -> c.update(tag -> tag.putBoolean("推算", true)));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
