/*
 * Runs a two-state cycle on a stack through a boolean custom-data flag. An undamaged, unflagged
 * stack gets damage 50 and the flag set. A flagged stack with damage at most 1 has the flag
 * cleared, is taken from a player's inventory and is replaced by one item of another mod type.
 * YichufumoProcedure runs last on every call, whichever branch fired.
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

public class NuMuJinGangGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Both checks read the flag again rather than caching it, so the second check sees
		// whatever the first branch wrote.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("\u63A8\u7B97") == true) && (itemstack.getDamageValue() <= 1.0)) {
			{
				boolean _setval = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean("\u63A8\u7B97", _setval);
				});
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.NU_MU_JIN_GANG_GU_CAN_GU_FANG.get());
				// The predicate matches only this exact stack instance, and only if it holds the
				// expected item. The count of 1 removes at most one item, searching the inventory
				// and the crafting grid.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.NU_MU_JIN_GANG_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("\u63A8\u7B97") == false) && (itemstack.getDamageValue() == 0.0)) {
			(itemstack).setDamageValue(50);
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean("\u63A8\u7B97", _setval);
				});
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
