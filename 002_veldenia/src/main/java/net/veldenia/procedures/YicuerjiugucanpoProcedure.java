/*
 * Moves a stack between two states, held in a custom-data boolean and its damage value, and then
 * always hands the stack to YichufumoProcedure. An unset flag reads false, so a fresh stack at
 * damage 0 takes the second branch: damage goes to 50 and the flag to true. When the flag is true
 * and damage is 1 or less, the flag is cleared, this exact stack is removed if it is a
 * YICUERJIUGUCANFANG, and one YICUERJIUGUGUFANG is given.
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

public class YicuerjiugucanpoProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算") == true && (itemstack.getDamageValue()) <= 1) {
			itemstack.set(DataComponents.CUSTOM_DATA, (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).update(tag -> tag.putBoolean("推算", false)));
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.YICUERJIUGUCANFANG.get());
				// p == itemstack matches by identity, so only the passed stack is removed, not
				// another stack of the same item.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YICUERJIUGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// This runs after the first branch, so a flagged stack at damage exactly 0 is cleared and
		// then at once set back to damage 50 and flag true in the same call.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算") == false && (itemstack.getDamageValue()) == 0) {
			itemstack.setDamageValue(50);
			itemstack.set(DataComponents.CUSTOM_DATA, (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).update(tag -> tag.putBoolean("推算", true)));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
