/*
 * Runs a two-stage process on an item stack, tracked by a boolean in its custom data. An unflagged
 * stack at damage 0 is set to damage 50 and flagged. A flagged stack at damage 1 or less is
 * unflagged, and for a player it is taken out of the inventory and one HAN_YUE_GU_GU_FANG is
 * given. YichufumoProcedure runs on the stack on every call, whichever branch was taken.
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

public class HanYueGuGuFang3Procedure {
public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
	if (entity == null)
		return;
	// The tag is read from a copy, so this check changes nothing, and a stack without custom data
	// reads as false.
	if (((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63a8\u7b97") == true) && itemstack.getDamageValue() <= 1) {
		{
			String _tagName = "\u63a8\u7b97";
			boolean _tagValue = (false);
			CustomData.update(DataComponents.CUSTOM_DATA, (itemstack), _tag -> _tag.putBoolean(_tagName, _tagValue));
		}
		if (entity instanceof Player _player) {
			ItemStack itemstackToRemoveStack = new ItemStack(VeldeniaModItems.HAN_YUE_GU_CAN_GU_FANG.get());
			// Removes at most one item, only from the exact stack passed in (compared by identity,
			// not equality), and only if that stack is HAN_YUE_GU_CAN_GU_FANG; the player's
			// crafting grid is searched too.
			_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && itemstackToRemoveStack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
		}
		if (entity instanceof Player _player) {
			ItemStack _setstack1 = new ItemStack(VeldeniaModItems.HAN_YUE_GU_GU_FANG.get()).copy();
			_setstack1.setCount(1);
			ItemHandlerHelper.giveItemToPlayer(_player, _setstack1);
		}
	}
	if (!((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63a8\u7b97") == true) && itemstack.getDamageValue() == 0) {
		(itemstack).setDamageValue(50);
		{
			String _tagName = "\u63a8\u7b97";
			boolean _tagValue = (true);
			CustomData.update(DataComponents.CUSTOM_DATA, (itemstack), _tag -> _tag.putBoolean(_tagName, _tagValue));
		}
	}
	YichufumoProcedure.execute(world, itemstack);
}
}
