/*
 * Moves one item stack through a two-step cycle set by its boolean custom-data flag "推算" and its
 * damage. A stack with the flag clear at damage 0 is armed with damage 50 and the flag set. A
 * flagged stack at damage 1 or less has its flag cleared, is taken from the player and is replaced
 * by one new ER_GENG_GU_GU_FANG.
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

public class ErGengGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		// A null entity returns here, so YichufumoProcedure is skipped as well.
		if (entity == null)
			return;
		// Deduction finished: swap this recipe for a fresh one
		if (new Object() {
			public boolean getValue(ItemStack stack, String tag) {
				// A stack with no custom data reads as CustomData.EMPTY, and a missing "推算" key
				// reads as false.
				return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean(tag);
			}
		}.getValue(itemstack, "推算") && itemstack.getDamageValue() <= 1) {
			{
				boolean _setval = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean("推算", _setval);
				});
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken. The
				// player's crafting grid is searched as well.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ER_GENG_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the stack in the inventory and drops whatever does not fit
				// near the player.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// Start a new deduction
		if (!new Object() {
			public boolean getValue(ItemStack stack, String tag) {
				return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean(tag);
			}
		}.getValue(itemstack, "推算") && itemstack.getDamageValue() == 0) {
			// This test runs after the block above, so a stack at damage 0 whose flag was just
			// cleared there is armed again at once.
			itemstack.setDamageValue(50);
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean("推算", _setval);
				});
			}
		}
		// Runs on every call that gets past the null check, whichever branch fired.
		YichufumoProcedure.execute(world, itemstack);
	}
}
