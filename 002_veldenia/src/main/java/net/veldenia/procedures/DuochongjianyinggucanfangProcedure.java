/*
 * Runs the same arm-then-swap cycle as DuochongJianyinggu5GuFang3Procedure, held in the stack's
 * damage value and a boolean custom-data flag under the escaped key, but rewards a
 * DUOCHONGJIANYINGGUGUFANG item. A stack at damage 0 without the flag is set to damage 50 and
 * flagged; a flagged stack at damage 1 or less is unflagged, removed from the player if it is a
 * DUOCHONGJIANYINGGUCANPO item, and the reward is given. YichufumoProcedure runs on the stack at
 * the end of each call with a non-null entity.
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

public class DuochongjianyinggucanfangProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97")) && (itemstack.getDamageValue() <= 1)) {
			{
				String _tagName = "\u63A8\u7B97";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean(_tagName, _tagValue);
				});
			}
			if (entity instanceof Player _player) {
				// Only the item type of this stack is compared; its count is never read.
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.DUOCHONGJIANYINGGUCANPO.get());
				// Only this ticking stack matches, so no other copy of the item is taken. If the
				// player has none, nothing is taken, but the reward below is still given.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DUOCHONGJIANYINGGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if ((!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97"))) && (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(50);
			{
				String _tagName = "\u63A8\u7B97";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean(_tagName, _tagValue);
				});
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
