/*
 * Cycles an item stack on its "推算" custom-data flag and its damage value. At damage 0 with the
 * flag clear, the stack is set to damage 50 and flagged. Once it is flagged and at damage 1 or
 * less, it is unflagged, removed from the player and replaced by one new LU_GU_4_GU_FANG.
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

public class LuGu4GuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == true && itemstack.getDamageValue() <= 1) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean("推算", false));
			{
				// A holder that is not a player only loses the flag here; nothing is removed and
				// nothing is given.
				if (entity instanceof Player _player) {
					final ItemStack _stktoremove = itemstack;
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LU_GU_4_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// A missing flag reads as false, so a fresh stack starts here. This check does not exclude
		// the first one: a stack just unflagged at damage 0 also passes it in the same call.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == false && itemstack.getDamageValue() == 0) {
			(itemstack).setDamageValue(50);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean("推算", true));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
