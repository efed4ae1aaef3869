/*
 * Drives a two-state cycle on the stack. An unset boolean custom-data flag at damage 0 starts it
 * by setting damage to 50 and the flag. A set flag with damage at 1 or less ends it by clearing
 * the flag and, for a player, swapping the stack for a new item.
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

public class Shuiyuegugufang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean(("\u63A8\u7B97"))) && itemstack.getDamageValue() <= 1) {
			String _tagName = "\u63A8\u7B97";
			boolean _tagValue = false;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, (_tagValue)));
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.SHUIYUEGUCANFANG.get());
				// The predicate matches only this exact stack instance, and only if it holds
				// SHUIYUEGUCANFANG. At most one item is removed, and the crafting grid is searched
				// too.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUIYUEGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// The first branch has just cleared the flag, so a stack already at damage 0 also enters
		// this branch in the same call.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean(("\u63A8\u7B97"))) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			String _tagName = "\u63A8\u7B97";
			boolean _tagValue = true;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, (_tagValue)));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
