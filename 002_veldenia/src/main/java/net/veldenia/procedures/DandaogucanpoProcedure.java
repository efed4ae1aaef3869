/*
 * Switches a stack between two states, kept in its "推算" custom-data flag and its damage value.
 * With the flag set and damage at most 1, it clears the flag, takes the stack from a player and
 * gives one DANDAOGUGUFANG. With the flag clear and damage 0, it sets damage 50 and the flag.
 * YichufumoProcedure runs last on the same stack.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class DandaogucanpoProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		// A null entity skips everything, including the YichufumoProcedure call at the end.
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算"))
				&& (itemstack.getDamageValue() <= 1)) {
			{
				String _tagName = "推算";
				CompoundTag _tag = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
				_tag.putBoolean(_tagName, (false));
				CustomData.set(DataComponents.CUSTOM_DATA, itemstack, _tag);
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DANDAOGUCANFANG.get());
				// The predicate matches by identity, so only this exact stack counts, and only if
				// it is a DANDAOGUCANFANG; the limit of 1 removes at most one item.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DANDAOGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// This is checked after the first branch, so a stack whose flag was just cleared at damage
		// 0 is set again at once: damage 50, flag true.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算"))
				&& (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(50);
			{
				String _tagName = "推算";
				CompoundTag _tag = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
				_tag.putBoolean(_tagName, (true));
				CustomData.set(DataComponents.CUSTOM_DATA, itemstack, _tag);
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
