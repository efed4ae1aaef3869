/*
 * Drives a two-step cycle using the boolean custom-data tag "推算" and the stack's damage value. An
 * idle stack (tag false, damage 0) is armed: damage goes to 50 and the tag to true. An armed stack
 * whose damage is 1 or 0 is removed from the player and exchanged for one HU_GU_5_GU_FANG.
 * YichufumoProcedure then runs with the same stack on every call.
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

public class Hugu5gufang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The test is damage <= 1 rather than == 0, so the exchange fires at damage 1 as well.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == true && itemstack.getDamageValue() <= 1) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", false));
			if (entity instanceof Player _player) {
				ItemStack _ist = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken. The
				// result is not checked, and the reward below is given either way.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _ist.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.HU_GU_5_GU_FANG.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// The tag is read again here because the block above may have just set it to false.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == false && itemstack.getDamageValue() == 0) {
			(itemstack).setDamageValue(50);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", true));
		}
		// Runs whichever branch fired, including when neither did.
		YichufumoProcedure.execute(world, itemstack);
	}
}
