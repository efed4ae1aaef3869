/*
 * Checks a boolean "推算" flag in the stack's custom data, together with its damage value, to decide
 * between two outcomes. With the flag set and damage at most 1, the flag is cleared, this exact
 * stack is taken from the player's inventory, and one SHUI_HU_GU_GU_FANG is given. With the flag
 * clear and damage exactly 0, damage jumps to 50 and the flag is set. YichufumoProcedure then
 * always runs on the stack.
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

public class ShuiHuGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && itemstack.getDamageValue() <= 1) {
			{
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", (false)));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.SHUI_HU_GU_CAN_GU_FANG.get());
				// Matches by identity (p == itemstack) and also by item type, so at most one count
				// of the passed stack is removed, and only if it is a SHUI_HU_GU_CAN_GU_FANG.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_HU_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// Reads the flag again after the first branch may have cleared it: damage 0 with the flag
		// true clears it above, then sets damage 50 and the flag here on the same stack object.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			{
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", (true)));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
