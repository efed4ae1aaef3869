/*
 * Swaps a marked stack for a fresh item and re-arms unmarked ones, using the stack's custom-data
 * boolean "推算" and its damage value as shared state. A flagged stack at damage 0 or 1 has its flag
 * cleared and one copy taken from a player's inventory, and that player receives one new
 * WUZHUANLIANSHANGGU_GU_FANG. An unflagged stack at damage 0 is set to damage 50 and flagged. The
 * stack is then passed to YichufumoProcedure.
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

public class WuzhuanlianshangguGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing key reads as false, so a stack never flagged skips this branch.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) == true && (itemstack.getDamageValue() <= 1)) {
			if (true) {
				String _tagName = "推算";
				boolean _value = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _value));
			}
			if (entity instanceof Player _player) {
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && itemstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.WUZHUANLIANSHANGGU_GU_FANG.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// The branch above has just cleared the flag, so a stack that entered it at damage 0 is
		// re-armed here in the same call (damage 50, flag true), while one at damage 1 stays
		// unflagged.
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) == true) && (itemstack.getDamageValue() == 0)) {
			(itemstack).setDamageValue(50);
			if (true) {
				String _tagName = "推算";
				boolean _value = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _value));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
