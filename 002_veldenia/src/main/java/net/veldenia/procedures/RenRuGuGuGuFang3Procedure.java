/*
 * Cycles one item stack held by an entity through two states, using a boolean in its custom data
 * together with its damage value. A stack with the flag false and damage 0 gets damage 50 and the
 * flag set true. Once such a stack reads damage 1 or less with the flag still true, the flag is
 * cleared, that stack is removed from the player and a fresh item is given. YichufumoProcedure
 * then runs on the same stack whichever branch ran.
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

public class RenRuGuGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing tag reads as false, because getBoolean returns false for an absent key.
		if (new Object() {
			public boolean getValue(ItemStack itemstack, String tag) {
				CompoundTag nbt = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
				return nbt.getBoolean(tag);
			}
		}.getValue(itemstack, "\u63A8\u7B97") == true && itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "\u63A8\u7B97";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_RU_GU_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the item into the inventory, or drops it by the player
				// when it does not fit.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// This is checked after the swap branch, which has just set the flag false, so a stack at
		// damage 0 can pass through both branches in one call.
		if (new Object() {
			public boolean getValue(ItemStack itemstack, String tag) {
				CompoundTag nbt = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
				return nbt.getBoolean(tag);
			}
		}.getValue(itemstack, "\u63A8\u7B97") == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			{
				String _tagName = "\u63A8\u7B97";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
