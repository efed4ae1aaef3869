/*
 * Runs a two-step cycle on a stack using its "推算" custom-data flag and damage value. An unflagged
 * stack at damage 0 is armed with damage 50 and the flag. A flagged stack at damage 1 or less is
 * cleared, removed from the player and replaced by one XUANWUZHONGQUGUFANG. YichufumoProcedure
 * runs at the end of every call.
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

public class XuanwuzhongqucanpoProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing flag reads as false, so only armed stacks pass.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算") == true) && itemstack.getDamageValue() <= 1) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", false));
			{
				if (entity instanceof Player _player) {
					ItemStack itemstackToRemove = new ItemStack(VeldeniaModItems.XUANWUZHONGQUCANFANG.get());
					// p == itemstack restricts removal to this exact stack object.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && itemstackToRemove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
			}
			{
				if (entity instanceof Player _entity) {
					final ItemStack _setstack = new ItemStack(VeldeniaModItems.XUANWUZHONGQUGUFANG.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
				}
			}
		}
		// Checked after the first block, so a stack it left at damage 0 is armed again within the
		// same call.
		if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算") == false) && itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(50);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", true));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
