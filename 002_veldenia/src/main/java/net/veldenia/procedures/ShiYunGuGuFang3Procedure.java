/*
 * Swaps between two states of the "推算" custom-data flag and the stack's damage value, and may
 * trade the stack for one SHI_YUN_GU_GU_FANG. A flagged stack at damage 0 or 1 is removed and
 * replaced; an unflagged stack at damage 0 is set to damage 50 and flagged. YichufumoProcedure
 * runs afterwards on every call where the entity is not null.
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

public class ShiYunGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Removal matches by identity (p == itemstack), so only this exact stack instance is
		// taken, searching the inventory and the craft slots.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("推算") == true && itemstack.getDamageValue() <= 1) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", false));
			if (entity instanceof Player player)
				player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && itemstack.getItem() == p.getItem(), 1, player.inventoryMenu.getCraftSlots());
			if (entity instanceof Player player)
				ItemHandlerHelper.giveItemToPlayer(player, (new ItemStack(VeldeniaModItems.SHI_YUN_GU_GU_FANG.get())).copy().copyWithCount(1));
		}
		// The flag is read again after the first block, so a stack cleared there at damage 0 also
		// gets damage 50 and the flag set.
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("推算") == true && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", true));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
