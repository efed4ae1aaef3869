/*
 * Drives a two-state cycle on one stack through the boolean custom-data tag "推算" and the stack's
 * damage value. An untagged stack at damage 0 is set to damage 50 and tagged. A tagged stack whose
 * damage is 1 or less is untagged, removed from the player and replaced by one new
 * JIANMEIGU_5_GU_FANG item. YichufumoProcedure runs on the stack at the end of every call,
 * whichever branch matched.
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

public class Jianmeigu5GuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		String tagName = "";
		boolean tagValue = false;
		// copyTag hands back a copy, so this read leaves the stack unchanged, and a missing key
		// reads as false.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && itemstack.getDamageValue() <= 1) {
			tagName = "推算";
			tagValue = false;
			{
				String _tagName = tagName;
				boolean _tagValue = tagValue;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANMEIGU_5_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// This test comes after the first branch, so a stack untagged there at damage 0 also
		// passes it in the same call.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			tagName = "推算";
			tagValue = true;
			{
				String _tagName = tagName;
				boolean _tagValue = tagValue;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
