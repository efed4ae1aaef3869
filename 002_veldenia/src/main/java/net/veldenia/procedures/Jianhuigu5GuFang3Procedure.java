/*
 * Runs a two-step cycle on a stack, using a boolean custom-data flag and the stack's damage value.
 * An idle stack (flag false, damage 0) is armed by setting its damage to 50 and its flag to true.
 * An armed stack whose damage is at most 1 has its flag cleared. One of that stack is then taken
 * from the holding player, and one JIANHUIGU_5_GU_FANG is given in its place.
 * YichufumoProcedure.execute then runs with the same world and stack on every call.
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

public class Jianhuigu5GuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Deduction finished: swap this recipe item for the finished recipe
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97") == true && itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "\u63A8\u7B97";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, false));
			}
			if (entity instanceof Player _player) {
				// The predicate compares by reference (p == itemstack), so only this exact stack
				// can match. The limit of 1 takes a single item from it, searching the inventory
				// and the 2x2 crafting grid.
				ItemStack _setstack = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// giveItemToPlayer puts the stack into the inventory, or drops it at the player if
				// it does not fit.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANHUIGU_5_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// Start a new deduction, using the damage value as its countdown
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97") == false && itemstack.getDamageValue() == 0) {
			(itemstack).setDamageValue(50);
			{
				String _tagName = "\u63A8\u7B97";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, true));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
