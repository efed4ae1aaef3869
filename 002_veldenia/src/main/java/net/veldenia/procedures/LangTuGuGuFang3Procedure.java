/*
 * Toggles an item stack between two states, kept as a boolean under one custom-data key, with the
 * stack's damage value acting as a timer. It then always passes the stack to YichufumoProcedure.
 * When the flag is set and damage is at most 1, it clears the flag, removes this exact stack from
 * a player's inventory and gives one LANG_TU_GU_GU_FANG. When the flag is clear and damage is 0,
 * it sets damage to 50 and sets the flag.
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

public class LangTuGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean(("\u63a8\u7b97")) == true) && itemstack.getDamageValue() <= 1) {
			{
				final String _tagName = "\u63a8\u7b97";
				final boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.LANG_TU_GU_CAN_GU_FANG.get());
				// The predicate matches by identity (p == itemstack) as well as by item type, so
				// only this stack loses up to 1 item and other stacks of the same item stay
				// untouched.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LANG_TU_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// This check runs after the first block on the same stack. A stack that had the flag set
		// and damage 0 is first cleared above and then re-armed here to damage 50, all in one
		// call.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean(("\u63a8\u7b97")) == false) && itemstack.getDamageValue() == 0) {
			(itemstack).setDamageValue(50);
			{
				final String _tagName = "\u63a8\u7b97";
				final boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
