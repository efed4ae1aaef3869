/*
 * Runs a two-stage cycle on an item stack, driven by a boolean flag in its custom data and by its
 * damage value. When the flag is set and damage is 1 or less, the flag is cleared, and a player
 * holder loses this exact stack and gets one SIZHUANMOCEGU_GU_FANG. When the flag is clear and
 * damage is 0, damage becomes 50 and the flag is set. YichufumoProcedure then runs on every call.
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

public class SizhuanmoceguGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing custom-data component reads as EMPTY, so the flag reads false and this branch
		// is skipped.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean(("\u63A8\u7B97")) == true) && (itemstack.getDamageValue()) <= 1) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("\u63A8\u7B97", false));
			if (entity instanceof Player _player) {
				ItemStack _setstack = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANMOCEGU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// This check runs after the first block has cleared the flag, so a flagged stack at damage
		// 0 goes straight on to 50 in the same call.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean(("\u63A8\u7B97")) == false) && (itemstack.getDamageValue()) == 0) {
			itemstack.setDamageValue(50);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("\u63A8\u7B97", true));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
