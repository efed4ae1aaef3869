/*
 * Moves an item stack through a two-stage cycle stored in its "推算" custom-data flag and its damage
 * value. A stack with the flag unset and damage 0 is armed: its damage is set to 50 and the flag
 * is set. An armed stack whose damage reads 1 or 0 is disarmed, removed from the player's
 * inventory and replaced by one SIZHUANQIANGSHANZAIGU_GU_FANG. Each call with a non-null entity
 * then hands the stack to YichufumoProcedure.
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

public class SizhuanqiangshanzaiguGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// This test runs before the arming branch below, so a stack armed in this call is not
		// converted until a later call.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && itemstack.getDamageValue() <= 1) {
			{
				final String _tagName = "推算";
				final boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = (itemstack);
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANQIANGSHANZAIGU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer inserts the stack into the inventory and drops whatever does
				// not fit near the player.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if ((!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && itemstack.getDamageValue() == 0) {
			// Example: a fresh stack at damage 0 goes to 50 here, and the first branch fires only
			// once its damage is back at 1 or 0.
			itemstack.setDamageValue(50);
			{
				final String _tagName = "推算";
				final boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
