/*
 * Runs a two-state cycle on one stack through the boolean custom-data flag "推算" and the damage
 * value. A stack with the flag off and damage 0 is armed: damage becomes 100 and the flag is set.
 * An armed stack at damage 1 or less is disarmed, one of it is removed from a player's inventory,
 * and one XINDEYUEDAODASHIYICANWU is given instead. YichufumoProcedure runs on the stack at the
 * end of every call that has a non-null entity.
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

public class XindeyuedaodashiWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null) return;
		// A missing key reads as false, so a stack without custom data counts as unarmed.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == true && itemstack.getDamageValue() <= 1) {
			{ String _tagName = "推算"; boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue)); }
			// Only this ticking stack matches, so no other copy of the item is taken. A non-player
			// entity gets the flag cleared but no swap.
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.XINDEYUEDAODASHI.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEYUEDAODASHIYICANWU.get()).copy();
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
