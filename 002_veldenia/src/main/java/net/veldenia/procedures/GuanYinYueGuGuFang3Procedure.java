/*
 * Runs a two-step cycle on an item stack using its custom-data flag "推算". When the flag is clear
 * and the stack is undamaged, the stack's damage is set to 50 and the flag is raised. When the
 * flag is raised and damage is 1 or less, the flag is cleared, that exact stack is taken from a
 * player, and a fresh GUAN_YIN_YUE_GU_GU_FANG item is given. YichufumoProcedure runs last on every
 * call with a non-null entity.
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

public class GuanYinYueGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == true) {
			if (itemstack.getDamageValue() <= 1) {
				{
					String _tagName = "推算";
					boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = itemstack;
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GUAN_YIN_YUE_GU_GU_FANG.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			}
		}
		// This is checked after the block above, so one call can do both steps. For example, a
		// flagged stack at damage 0 is cleared and swapped, then gets damage 50 and its flag
		// raised again here.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == false) {
			if (itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(50);
				{
					String _tagName = "推算";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
