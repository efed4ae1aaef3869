/*
 * Toggles a flag under the key "推算" in the stack's custom data, driven by its damage value. With
 * the flag clear and damage at 0, it sets damage to 50 and raises the flag. With the flag raised
 * and damage at 1 or less, it clears the flag, removes this exact stack from a player's inventory
 * and gives one new SHAN_RU_GU_GU_GU_FANG. YichufumoProcedure then runs on the stack.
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

public class ShanRuGuGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The flag is read from a copy of the tag, and a missing key reads as false.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "推算";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _plr) {
				ItemStack _stktoadd = new ItemStack(VeldeniaModItems.SHAN_RU_GU_GU_GU_FANG.get()).copy();
				_stktoadd.setCount(1);
				// giveItemToPlayer drops the stack in the world if the inventory cannot hold it.
				ItemHandlerHelper.giveItemToPlayer(_plr, _stktoadd);
			}
		}
		// This runs after the first branch, so a stack that arrives flagged at damage 0 is
		// unflagged there and then re-flagged here with damage 50 in the same call.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			{
				String _tagName = "推算";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
