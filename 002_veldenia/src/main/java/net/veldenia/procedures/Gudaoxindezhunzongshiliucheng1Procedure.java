/*
 * Steps an item through two states kept in a boolean custom-data flag and its damage value. With
 * the flag clear and damage 0, the stack is set to damage 100 and the flag is set. With the flag
 * set and damage at 1 or less, the flag is cleared, the player's GUDAOXINDEZHUNZONGSHI_1 stack is
 * removed and one GUDAOXINDEZHUNZONGSHI_2 is given. YichufumoProcedure runs on the stack at the
 * end of every call.
 */
package net.veldenia.procedures;

import java.util.function.Predicate;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Gudaoxindezhunzongshiliucheng1Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// getBoolean reads false for a missing key, so a stack with no custom data counts as
		// having the flag clear.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97") == true && itemstack.getDamageValue() <= 1) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
				String tagName = "\u63A8\u7B97";
				boolean tagValue = false;
				tag.putBoolean(tagName, tagValue);
			});
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUDAOXINDEZHUNZONGSHI_1.get());
				{
					// The predicate matches by identity, so only the very stack passed in is
					// removed, and only if it is GUDAOXINDEZHUNZONGSHI_1; amount 1 removes at most
					// one item from it.
					Predicate<net.minecraft.world.item.ItemStack> _predicate = e -> e == itemstack && _setstack.getItem() == e.getItem();
					int _amount = 1;
					net.minecraft.world.Container _ci = _player.inventoryMenu.getCraftSlots();
					_player.getInventory().clearOrCountMatchingItems(_predicate, _amount, _ci);
				}
			}
			// The reward is given even when the removal above matched nothing.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUDAOXINDEZHUNZONGSHI_2.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// This check runs after the first block, so a flagged stack at damage 0 is converted and
		// then, now unflagged, reset here to damage 100 with the flag set again in the same call;
		// at damage 1 only the first block runs.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97") == false && itemstack.getDamageValue() == 0) {
			{
				final int _setval = 100;
				itemstack.setDamageValue(_setval);
			}
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
				String tagName = "\u63A8\u7B97";
				boolean tagValue = true;
				tag.putBoolean(tagName, tagValue);
			});
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
