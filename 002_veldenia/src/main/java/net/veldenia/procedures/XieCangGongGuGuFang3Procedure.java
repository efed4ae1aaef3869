/*
 * Converts an item stack between two states using a boolean custom-data flag and its damage value,
 * then always hands the stack to YichufumoProcedure. A flagged stack whose damage has dropped to 1
 * or less has its flag cleared and is swapped for a fresh XIE_CANG_GONG_GU_GU_FANG. An unflagged
 * stack at damage 0 is set to damage 50 and flagged.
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

public class XieCangGongGuGuFang3Procedure {

	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Missing custom data reads as an empty tag, so the flag reads false and this branch is
		// skipped.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97")) == true)) {
			if ((itemstack.getDamageValue()) <= 1) {
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("\u63A8\u7B97", false));
				}
				if (entity instanceof Player _player) {
					// The identity test p == itemstack removes only this exact stack object, and
					// only if its item is XIE_CANG_GONG_GU_CAN_GU_FANG. Another stack of the same
					// item stays.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && (new ItemStack(VeldeniaModItems.XIE_CANG_GONG_GU_CAN_GU_FANG.get()).getItem() == p.getItem()), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.XIE_CANG_GONG_GU_GU_FANG.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			}
		}
		// The flag is read again here, not cached, so a stack whose flag the first branch just
		// cleared can enter this branch in the same call when its damage is 0.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97")) == false)) {
			if ((itemstack.getDamageValue()) == 0) {
				(itemstack).setDamageValue(50);
				{
					CompoundTag _tag = new CompoundTag();
					_tag.putBoolean("\u63A8\u7B97", (true));
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.merge(_tag));
				}
			}
		}
		// Runs on every call that gets past the null-entity check, whichever branch fired.
		YichufumoProcedure.execute(world, itemstack);
	}

}
