/*
 * Switches an item between two states using a boolean custom-data flag and its damage value, then
 * passes the stack to YichufumoProcedure whenever the entity is non-null. For example, an
 * unflagged stack at damage 0 gets damage 50 and the flag; once damage falls to 1 or less, the
 * flagged stack is swapped for a SHE_XIN_GU_5_GU_FANG.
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

public class SheXinGu5GuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() <= 1) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", false));
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHE_XIN_GU_5_CAN_GU_FANG.get());
				// The identity test p == itemstack removes only this very stack, at most one item,
				// and only if it is the SHE_XIN_GU_5_CAN_GU_FANG item; the crafting grid is
				// searched too.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _ist = new ItemStack(VeldeniaModItems.SHE_XIN_GU_5_GU_FANG.get()).copy();
				_ist.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _ist);
			}
		}
		// The flag is read again here, so this check sees any clear made by the block above.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(itemstack.getDamageValue() + 50);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", true));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
