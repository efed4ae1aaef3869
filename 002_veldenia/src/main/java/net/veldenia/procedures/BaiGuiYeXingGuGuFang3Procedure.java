/*
 * Updates the passed stack's "推算" flag and damage value. When the flag is set and damage is 1 or
 * less, it gives one BAI_GUI_YE_XING_GU_GU_FANG and removes the passed stack if that stack is a
 * BAI_GUI_YE_XING_GU_CAN_GU_FANG. The stack is then always handed to YichufumoProcedure.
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

public class BaiGuiYeXingGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The two checks run in order on the same stack. With the flag set and damage 0, this
		// branch clears the flag, so the next check also passes and sets damage to 50 and the flag
		// back to true in one call.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() <= 1) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", false));
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BAI_GUI_YE_XING_GU_CAN_GU_FANG.get());
				// The predicate matches only the passed stack itself, and only if it is a
				// BAI_GUI_YE_XING_GU_CAN_GU_FANG. At most one item is taken.
				player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BAI_GUI_YE_XING_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(player, _setstack);
			}
		}
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", true));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
