/*
 * Turns a stack flagged with "推算" and at damage 0 or 1 into a SHUI_JIA_GU_5_GU_FANG, and starts a
 * cycle on an unflagged stack at damage 0 by setting damage 50 and the flag. YichufumoProcedure
 * then runs on every call with a non-null entity.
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

public class ShuiJiaGu5GuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The flag is cleared before the trade, so giving the item again needs the flag set again.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == true && itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "推算";
				ItemStack _setstack = itemstack;
				CustomData.update(DataComponents.CUSTOM_DATA, _setstack, tag -> tag.putBoolean(_tagName, false));
			}
			if (entity instanceof Player _player) {
				// The predicate needs this exact stack instance holding the CAN_GU_FANG item; any
				// other stack stays, yet the reward is still given.
				ItemStack _clearstack = new ItemStack(VeldeniaModItems.SHUI_JIA_GU_5_CAN_GU_FANG.get());
				// removes one matching item from the inventory or the crafting grid
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _clearstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_JIA_GU_5_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(player, _setstack);
			}
		}
		// Because the block above clears the flag, a stack that entered it at damage 0 also passes
		// here in the same call.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == true && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			{
				String _tagName = "推算";
				ItemStack _setstack = itemstack;
				CustomData.update(DataComponents.CUSTOM_DATA, _setstack, tag -> tag.putBoolean(_tagName, true));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
