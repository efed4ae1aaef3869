/*
 * Runs a two-phase cycle on one stack, driven by a boolean flag in its custom data and by its
 * damage value. When armed, damage is set to 50. Once damage is 1 or less with the flag set, the
 * stack is swapped for a fresh WUZHUANHUILIANGU_GU_FANG item. YichufumoProcedure then runs on the
 * stack on every call.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class WuzhuanhuilianguGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A stack with no custom data reads the flag as false, so only stacks armed by the block
		// below reach this branch; damage 1 and 0 both qualify.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("推算") == true && itemstack.getDamageValue() <= 1) {
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY) instanceof CustomData _custData) {
				// copyTag returns a copy, so the edit only counts once written back with
				// CustomData.set.
				CompoundTag _tag = _custData.copyTag();
				_tag.putBoolean("推算", (false));
				CustomData.set(DataComponents.CUSTOM_DATA, itemstack, _tag);
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.WUZHUANHUILIANGU_GU_FANG.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// This check comes after the first block, so a stack at damage 0 that was just swapped has
		// its flag false again and passes here in the same call. Example: flag false and damage 0
		// gives damage 50 and flag true.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("推算") == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY) instanceof CustomData _custData) {
				CompoundTag _tag = _custData.copyTag();
				_tag.putBoolean("推算", true);
				CustomData.set(DataComponents.CUSTOM_DATA, itemstack, _tag);
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
