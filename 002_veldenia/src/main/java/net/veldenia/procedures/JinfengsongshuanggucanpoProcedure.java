/*
 * Switches an item stack between two states kept in its "推算" custom-data boolean and its damage
 * value. When the flag is set and damage has fallen to 1 or below, the flag is cleared, the stack
 * is removed from a player's inventory and a JINFENGSONGSHUANGGUGUFANG is given in its place. When
 * the flag is clear and damage is exactly 0, damage is set to 50 and the flag is set.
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

public class JinfengsongshuanggucanpoProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing "推算" key reads as false, so a fresh stack skips this branch.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) && 1 >= itemstack.getDamageValue()) {
			{
				final String _tagName = "推算";
				final boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean(_tagName, _tagValue);
				});
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.JINFENGSONGSHUANGGUCANFANG.get());
				// The match requires the very same stack object as well as the
				// JINFENGSONGSHUANGGUCANFANG item, and at most one item is removed.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JINFENGSONGSHUANGGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// This test runs after the first block has cleared the flag, so a stack at damage 0 meets
		// both conditions in one call and ends with damage 50 and the flag set again.
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) && 0 == itemstack.getDamageValue()) {
			itemstack.setDamageValue(50);
			{
				final String _tagName = "推算";
				final boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean(_tagName, _tagValue);
				});
			}
		}
		// Runs on every call, whichever branch was taken, including when neither was.
		YichufumoProcedure.execute(world, itemstack);
	}
}
