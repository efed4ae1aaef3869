/*
 * Toggles an item stack between two states, kept in a boolean custom-data flag and in its damage
 * value. When the flag is set and damage is at most 1, the flag is cleared and a player gets one
 * new item. When the flag is clear and damage is 0, damage becomes 50 and the flag is set.
 * YichufumoProcedure then always runs unless the entity is null.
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

public class Sizhuanfengligugufang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Each check reads the flag afresh. With the flag set and damage 0, this block clears the
		// flag and the next block sets it again with damage 50; with damage 1, only this block
		// runs.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97") && itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "\u63A8\u7B97";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.SIZHUANFENGLIGUCANFANG.get()));
				Player _plrclsinv1 = _player;
				ItemStack _stkprov1 = _setstack;
				// At most one item is removed, and only if it is this very stack holding
				// SIZHUANFENGLIGUCANFANG. Otherwise nothing is taken, but the item below is still
				// given.
				_plrclsinv1.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stkprov1.getItem() == p.getItem(), 1,
						_plrclsinv1.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.SIZHUANFENGLIGUGUFANG.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97") && itemstack.getDamageValue() == 0) {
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
