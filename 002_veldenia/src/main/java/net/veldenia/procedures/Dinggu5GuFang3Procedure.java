/*
 * Swaps a tagged stack for a fresh DINGGU_5_GU_FANG once its damage value is low, and arms an
 * untagged, undamaged stack by setting its damage to 50 and its "推算" tag to true. For example, an
 * untagged stack at damage 0 becomes tagged at damage 50. A later call with the tag set and damage
 * 1 clears the tag, removes that stack from the player and gives one new item. YichufumoProcedure
 * runs on the stack after both checks, whether or not either of them fired.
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

public class Dinggu5GuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "推算";
				boolean _tagValue = (false);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			// giveItemToPlayer puts the new stack into the inventory, and drops it near the player
			// when it does not fit.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DINGGU_5_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && itemstack.getDamageValue() == 0) {
			(itemstack).setDamageValue(50);
			{
				String _tagName = "推算";
				boolean _tagValue = (true);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
