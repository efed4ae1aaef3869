/*
 * Switches an item stack between two states held in a custom-data boolean flag, then always runs
 * YichufumoProcedure on it. An unset flag at damage 0 sets damage to 50 and arms the flag; an
 * armed flag at damage 1 or less clears it, removes the stack and gives one CANYUEXUEYIGUGUFANG.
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

public class CanyuexueyigufanpoProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63a8\u7b97")) && itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "\u63a8\u7b97";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.CANYUEXUEYIGUCANFANG.get());
				// Removes at most one item, and only this exact stack instance if it is
				// CANYUEXUEYIGUCANFANG, also searching the crafting grid.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.CANYUEXUEYIGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// This runs after the block above, so at damage 0 an armed flag is cleared and then armed
		// again with damage 50 in the same call.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63a8\u7b97")) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			{
				String _tagName = "\u63a8\u7b97";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
