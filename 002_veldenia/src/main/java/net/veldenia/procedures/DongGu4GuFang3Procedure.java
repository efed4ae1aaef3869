/*
 * Runs a two-phase cycle on one item stack, driven by a boolean flag in its custom data and by its
 * damage value. An unflagged stack at damage 0 is set to damage 50 and flagged. A flagged stack at
 * damage 1 or 0 is unflagged, taken from the player's inventory and replaced by a new single item.
 * YichufumoProcedure then runs on the stack in every case.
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

public class DongGu4GuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Damage 1 passes as well as 0, so a stack flagged at 50 qualifies once its damage is down
		// to 1.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97") == true && itemstack.getDamageValue() <= 1) {
			{
				String _tag = "\u63A8\u7B97";
				boolean _tagval = false;
				// The flag is cleared before the check below, so that check sees this stack as
				// unflagged.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tag, _tagval));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DONG_GU_4_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// This test runs after the first block, so a stack just unflagged at damage 0 also meets
		// it in the same call.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97") != true && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			{
				String _tag = "\u63A8\u7B97";
				boolean _tagval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tag, _tagval));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
