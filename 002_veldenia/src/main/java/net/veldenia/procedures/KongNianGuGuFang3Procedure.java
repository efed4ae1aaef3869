/*
 * Runs a two-state cycle on one stack, keyed by the custom-data boolean 推算 and the stack's damage
 * value. When the cycle completes for a player, it swaps the stack for one KONG_NIAN_GU_GU_FANG.
 * YichufumoProcedure runs at the end of every call with a non-null entity.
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

public class KongNianGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && itemstack.getDamageValue() <= 1) {
			if (true) {
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", false));
			}
			if (entity instanceof Player
					_player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_NIAN_GU_CAN_GU_FANG.get());
				// Removes at most one item, and only from this exact stack object, and only when
				// its item is KONG_NIAN_GU_CAN_GU_FANG.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player
					_player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_NIAN_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// Arms the stack by setting the flag and a damage of 50. The first branch clears the flag
		// beforehand, so a flagged stack at damage 0 is re-armed in the same call.
		if ((!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			if (true) {
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", true));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
