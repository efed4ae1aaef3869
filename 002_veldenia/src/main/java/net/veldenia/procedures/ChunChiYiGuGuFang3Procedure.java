/*
 * Swaps an item stack between two states marked by a boolean custom-data flag. A flagged stack
 * worn down to damage 1 or less is removed from the player's inventory and a fresh item is handed
 * over in its place. An unflagged stack at damage 0 is flagged and set to damage 50. The same
 * stack is then passed on to YichufumoProcedure.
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

public class ChunChiYiGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Both checks read the same stack. When the first branch runs at damage 0, it clears the
		// flag, so the second branch then re-flags the removed stack and sets its damage to 50.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("\u63A8\u7B97")) && itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "\u63A8\u7B97";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _plr) {
				ItemStack _setstack = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				_plr.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _plr.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.CHUN_CHI_YI_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("\u63A8\u7B97")) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			{
				String _tagName = "\u63A8\u7B97";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
