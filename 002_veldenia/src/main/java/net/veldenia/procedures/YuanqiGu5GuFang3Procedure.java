/*
 * Runs a two-phase cycle on one item stack, driven by its damage value and a boolean custom-data
 * flag "推算". When the flag is false and damage is 0, damage is set to 50 and the flag is set. When
 * the flag is set and damage has fallen to 1 or less, the flag is cleared, this exact stack is
 * taken from a player's inventory, and a new YUANQI_GU_5_GU_FANG is given in its place.
 * YichufumoProcedure runs afterwards on every call, whichever branch applied.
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

public class YuanqiGu5GuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算") && (itemstack.getDamageValue() <= 1)) {
			{
				String _tag = "推算";
				final boolean _value = false;
				// Clears the flag first, so the finishing branch cannot run again for this stack.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag2 -> _tag2.putBoolean(_tag, _value));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// giveItemToPlayer puts the stack in the inventory and drops whatever does not fit
				// at the player's feet.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YUANQI_GU_5_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) && (itemstack.getDamageValue() == 0)) {
			// Example: flag false and damage 0 leads to damage 50 and flag true; the next phase
			// starts once the damage is back down to 1.
			itemstack.setDamageValue(50);
			{
				String _tag = "推算";
				final boolean _value = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag2 -> _tag2.putBoolean(_tag, _value));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
