/*
 * Drives a cycle on one item stack through the boolean "推算" in its custom data and its damage
 * value. A clear flag at damage 0 arms the stack, and a set flag at damage 0 or 1 swaps it for one
 * XUE_HE_MANG_GU_GU_FANG. YichufumoProcedure then runs on the stack on every call with a non-null
 * entity.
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

public class XueHeMangGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A stack with no custom-data component reads as CustomData.EMPTY, so getBoolean gives
		// false and this branch is skipped.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("" + "推算") && itemstack.getDamageValue() <= 1) {
			{
				boolean _setval = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("" + "推算", _setval));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.XUE_HE_MANG_GU_CAN_GU_FANG.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setch = (new ItemStack(VeldeniaModItems.XUE_HE_MANG_GU_GU_FANG.get())).copy();
				_setch.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setch);
			}
		}
		// The branch above clears the flag, so a stack at damage 0 also enters this branch in the
		// same call and is re-armed with damage 50.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("" + "推算") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("" + "推算", _setval));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
