/*
 * Runs a two-stage cycle on a stack using the boolean custom-data flag "推算" and the damage value.
 * An unflagged stack at damage 0 is set to damage 50 and flagged. A flagged stack at damage 1 or
 * less is unflagged, removed if it is a CHUN_GUANG_WU_XIAN_GU_CAN_GU_FANG, and one
 * CHUN_GUANG_WU_XIAN_GU_GU_FANG is given. YichufumoProcedure runs on the stack on every call.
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

public class ChunGuangWuXianGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == true && itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "推算";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.CHUN_GUANG_WU_XIAN_GU_CAN_GU_FANG.get());
				// Removes at most one item, and only the exact stack passed in (matched by
				// identity), when its item is CHUN_GUANG_WU_XIAN_GU_CAN_GU_FANG.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack setstackVar = new ItemStack(VeldeniaModItems.CHUN_GUANG_WU_XIAN_GU_GU_FANG.get()).copy();
				setstackVar.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, setstackVar);
			}
		}
		// The block above clears the flag first, so a flagged stack at damage 0 passes both blocks
		// in one call and ends flagged at damage 50.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			{
				String _tagName = "推算";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
