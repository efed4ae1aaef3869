/*
 * Runs one step of a per-stack cycle kept in the "推算" custom-data flag and the stack's damage
 * value. A flagged stack at damage 1 or less has its flag cleared and is traded for one
 * XUE_SHOU_YIN_GU_GU_FANG. An unflagged stack at damage 0 is set to damage 50 and flagged.
 * YichufumoProcedure runs on the stack at the end of every call.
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

public class XueShouYinGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((
				itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算"))
				&& itemstack.getDamageValue() <= 1)) {
			{
				String tagName = "推算";
				final boolean tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XUE_SHOU_YIN_GU_CAN_GU_FANG.get());
				// Removes at most one item, and only the very stack passed in (identity check) if
				// it is XUE_SHOU_YIN_GU_CAN_GU_FANG; the return value is ignored, so the reward
				// below is given even when nothing matched.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XUE_SHOU_YIN_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// The first branch has just cleared the flag, so a stack that entered it at damage 0 also
		// passes here in the same call and is set back to 50 and flagged.
		if ((!(
				itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(50);
			{
				String tagName = "推算";
				final boolean tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
