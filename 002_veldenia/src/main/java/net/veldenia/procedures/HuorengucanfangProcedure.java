/*
 * Toggles an item stack between two states kept in a boolean custom-data tag. A marked stack at
 * damage 1 or less is unmarked, taken from the player and exchanged for one HUORENGUGUFANG item.
 * An unmarked stack at damage 0 is marked and set to damage 50. YichufumoProcedure then runs on
 * the stack on every call with a non-null entity.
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

public class HuorengucanfangProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing tag reads as false, so a fresh stack skips this branch and goes to the second
		// one.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97") == true)
				&& (itemstack.getDamageValue() <= 1)) {
			String tagName = "\u63A8\u7B97";
			boolean tagValue = false;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, false));
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.HUORENGUCANPO.get());
				// Only the exact stack instance passed in is removed, and only if it is a
				// HUORENGUCANPO. At most one item is taken, and the crafting slots are searched
				// too.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.HUORENGUGUFANG.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// This check runs after the first branch, so a stack that branch just unmarked at damage 0
		// is marked again and set to damage 50 in the same call.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97") == false)
				&& (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(50);
			String tagName = "\u63A8\u7B97";
			boolean tagValue = true;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, true));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
