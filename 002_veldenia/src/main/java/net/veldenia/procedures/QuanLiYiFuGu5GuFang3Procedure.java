/*
 * Arms and then completes a countdown on an item stack using a boolean custom-data flag and the
 * stack's damage value, then passes the stack to YichufumoProcedure unless entity is null. A stack
 * with the flag unset and damage 0 is armed: damage becomes 50 and the flag is set. A flagged
 * stack at damage 1 or less has its flag cleared, one of it is taken from the player, and one
 * QUAN_LI_YI_FU_GU_5_GU_FANG is given.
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

public class QuanLiYiFuGu5GuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Deduction finished: swap the incomplete recipe for the complete one
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97") && itemstack.getDamageValue() <= 1) {
			{
				final String _tagName = "\u63A8\u7B97";
				final boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack((VeldeniaModItems.QUAN_LI_YI_FU_GU_5_CAN_GU_FANG.get()));
				// p == itemstack matches only this exact stack instance, not an equal copy, and
				// the limit 1 removes at most one item, searching the craft grid too.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.QUAN_LI_YI_FU_GU_5_GU_FANG.get())).copy();
				_setstack.setCount(1);
				// giveItemToPlayer drops whatever does not fit, so a full inventory does not lose
				// the reward.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// Not yet deducing: start the deduction countdown
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			{
				final String _tagName = "\u63A8\u7B97";
				final boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
