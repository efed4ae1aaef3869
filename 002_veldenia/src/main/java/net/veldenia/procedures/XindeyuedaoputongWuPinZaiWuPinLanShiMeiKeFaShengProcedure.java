/*
 * Arms and later swaps one stack, keeping its state in the boolean custom-data flag "推算" and in
 * the damage value. With the flag off and damage 0, damage is set to 100 and the flag is turned
 * on. With the flag on and damage at 1 or less, the flag is cleared, one of the stack is taken
 * from a player's inventory, and a single XINDEYUEDAOPUTONGYICANWU is given. Every call that
 * passes the null check ends with YichufumoProcedure.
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

public class XindeyuedaoputongWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null) return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == true && itemstack.getDamageValue() <= 1) {
			{ String _tagName = "推算"; boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue)); }
			// Only this ticking stack matches, so no other copy of the item is taken.
			// For a non-player entity only the flag changes.
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.XINDEYUEDAOPUTONG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			if (entity instanceof Player _player) {
				// giveItemToPlayer puts the item in the inventory, or drops it at the player when
				// it does not fit.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEYUEDAOPUTONGYICANWU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{ String _tagName = "推算"; boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue)); }
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
