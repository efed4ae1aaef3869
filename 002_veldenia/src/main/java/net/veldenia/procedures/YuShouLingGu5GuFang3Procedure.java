/*
 * Toggles the "推算" custom-data flag against the stack's damage. A flagged stack at damage 1 or
 * less is unflagged and, for a player, traded for a new YU_SHOU_LING_GU_5_GU_FANG. An unflagged
 * stack at damage 0 is flagged and set to damage 50. YichufumoProcedure then runs on the stack
 * whenever the entity is non-null.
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

public class YuShouLingGu5GuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) == true && (itemstack.getDamageValue()) <= 1) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, nbt -> nbt.putBoolean("推算", false));
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_SHOU_LING_GU_5_CAN_GU_FANG.get());
				// Removes one item only if this exact stack instance holds the CAN_GU_FANG item;
				// otherwise nothing is taken, yet the reward below is still given.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _ist = new ItemStack(VeldeniaModItems.YU_SHOU_LING_GU_5_GU_FANG.get()).copy();
				_ist.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _ist);
			}
		}
		// This check runs after the block above, so a flagged stack that enters at damage 0 is
		// unflagged there and flagged again here.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) == false && (itemstack.getDamageValue()) == 0) {
			itemstack.setDamageValue(50);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, nbt -> nbt.putBoolean("推算", true));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
