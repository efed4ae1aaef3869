/*
 * Drives a two-step cycle on one stack, tracked by the boolean "推算" in its custom data and by its
 * damage value. An unflagged stack at damage 0 is set to damage 50 and flagged. A flagged stack at
 * damage 1 or less is unflagged, one matching item is removed from the player's inventory, and one
 * QUAN_YONG_MING_GU_GU_FUAN is given in its place.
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

public class QuanYongMingGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Deduction finished: swap the incomplete recipe for the complete one
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算"))
				&& itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "推算";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			// Removes only this exact stack object, and only if it is
			// QUAN_YONG_MING_GU_CAN_GU_FUAN; the crafting grid is searched as well.
			if (entity instanceof Player _player)
				_player.getInventory()
						.clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.QUAN_YONG_MING_GU_CAN_GU_FUAN.get())
								.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.QUAN_YONG_MING_GU_GU_FUAN.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// Start a new deduction
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算"))
				&& itemstack.getDamageValue() == 0) {
			(itemstack).setDamageValue(50);
			{
				String _tagName = "推算";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
		// Runs at the end of every call with a non-null entity, whichever branch fired.
		YichufumoProcedure.execute(world, itemstack);
	}
}
