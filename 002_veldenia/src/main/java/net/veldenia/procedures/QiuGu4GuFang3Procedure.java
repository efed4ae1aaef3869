/*
 * Runs a two-state cycle on an item stack, driven by a boolean custom-data flag and the stack's
 * damage value. An unflagged stack at damage 0 is flagged and given 50 damage. A flagged stack at
 * damage 1 or less is unflagged and, for a player, swapped for a fresh QIU_GU_4_GU_FANG. For any
 * non-null entity the stack is then passed to YichufumoProcedure.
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

public class QiuGu4GuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		// A null entity returns before YichufumoProcedure runs.
		if (entity == null)
			return;
		// A missing flag reads as false, so a stack with no custom data falls to the second
		// branch.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == true && itemstack.getDamageValue() <= 1) {
			final String tagName = "推算";
			final boolean tagValue = false;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, tagValue));
			// A non-player holder still has the flag cleared, but keeps the stack and gets
			// nothing.
			if (entity instanceof Player _player) {
				ItemStack _setstack = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.QIU_GU_4_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == false && itemstack.getDamageValue() == 0) {
			// Example: a new stack at damage 0 ends this call at damage 50 with the flag set.
			itemstack.setDamageValue(50);
			final String tagName = "推算";
			final boolean tagValue = true;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, tagValue));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
